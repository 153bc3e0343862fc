/*
 * Tests the consent dialog, the policy page, toasts and the platform name, as reached through
 * UnityCommHelper on a fresh MainActivity per test. consentDialog sets platform info that names a
 * privacy file, so checkPrivacy shows a dialog instead of answering at once, and it checks that no
 * callback has come yet. Robolectric's shadows supply the latest dialog, the toast text and the
 * loaded URL.
 */
package com.lansara.shancunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bj.kongzhijiezou.Events;
import com.bj.kongzhijiezou.MainActivity;
import com.bj.kongzhijiezou.R;
import com.lansara.core.ScApp;
import com.lansara.core.utils.PrivacyUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Privacy consent, the policy page and toasts, as the Unity side calls UnityCommHelper. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private MainActivity activity;
    private final Events events = new Events();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private AlertDialog consentDialog() throws Exception {
        // With privacy_file_name set, checkPrivacy must ask before it answers.
        ScApp.setPlatformInfo(new JSONObject("{\"privacy_file_name\":\"privacy\"}"));
        UnityCommHelper.checkPrivacy(activity, events);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(events.isEmpty());
        return dialog;
    }

    private static TextView view(AlertDialog dialog, int id) {
        return dialog.getWindow().findViewById(id);
    }

    @Test
    public void checkPrivacyAnswersAtOnceWithoutPrivacyFile() {
        UnityCommHelper.checkPrivacy(activity, events);
        assertEquals("[onSuccess ok]", events.toString());
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "land")
    public void agreeStoresConsentInLandscape() throws Exception {
        AlertDialog dialog = consentDialog();
        View root = ((ViewGroup) dialog.getWindow().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Math.round(480 * activity.getResources().getDisplayMetrics().density),
                root.getLayoutParams().width);
        assertTrue(view(dialog, R.id.tv_content).getText().toString().contains("《隐私政策》"));
        assertEquals("同意", view(dialog, R.id.tv_agree).getText().toString());
        // Agreeing closes the dialog and reports success once.
        view(dialog, R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[onSuccess ok]", events.toString());

        // A second check answers at once without a new dialog, so the agreement was stored.
        UnityCommHelper.checkPrivacy(activity, events);
        assertEquals("[onSuccess ok, onSuccess ok]", events.toString());
        assertSame(dialog, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void cancelShowsToastAndFails() throws Exception {
        AlertDialog dialog = consentDialog();
        assertEquals("不同意", view(dialog, R.id.tv_cancel).getText().toString());
        // Refusing closes the dialog, shows a toast and reports failure with code 0.
        view(dialog, R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("很遗憾无法为您提供服务。", ShadowToast.getTextOfLatestToast());
        assertEquals("[onFailure 0 User denied]", events.toString());
    }

    @Test
    public void dialogThatCannotShowIsNoConsent() {
        // This context has no window service, so the dialog cannot be shown; startPrivacyDialog
        // then calls onCancel and stores no consent.
        Context noWindow = new ContextWrapper(activity) {
            @Override
            public Object getSystemService(String name) {
                return Context.WINDOW_SERVICE.equals(name) ? null : super.getSystemService(name);
            }
        };
        PrivacyUtil.startPrivacyDialog(noWindow, new PrivacyUtil.OnPrivacyCallback() {
            public void onAgree() { events.add("agree"); }
            public void onCancel() { events.add("cancel"); }
        });
        assertEquals("[cancel]", events.toString());
        assertFalse(PrivacyUtil.isPrivacyChecked(activity));
    }

    @Test
    public void showPrivacyDetailLoadsPolicyAndBackCloses() {
        UnityCommHelper.showPrivacyDetail();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's context wraps the activity, though showPrivacyDetail was given none.
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        WebView webView = dialog.getWindow().findViewById(R.id.wb_content);
        // The page is the privacy.html asset, loaded into the dialog's WebView.
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // The back button closes the dialog.
        dialog.getWindow().findViewById(R.id.btn_back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showToastAndPlatform() {
        UnityCommHelper.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals("google", UnityCommHelper.getPlatform());
    }
}
