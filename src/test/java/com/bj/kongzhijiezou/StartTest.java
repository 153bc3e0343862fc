/*
 * Starts the app under Robolectric and checks what the application's start sets up: Flurry's
 * context, the platform name, the ad config and the umeng preferences. It then starts MainActivity
 * and checks its root view and its registration with ScApp.
 */
package com.bj.kongzhijiezou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.landara.flurry.FlurryUtils;
import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAd;
import com.lansara.shancunity.ShancApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as the manifest starts it: MyApplication, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appAndMainActivityStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(RuntimeEnvironment.getApplication(), FlurryUtils.context);
        assertEquals("google", ShancApp.PLATFORM);
        // The config is keyed by upper-case ids and the ad id table by lower-case ones.
        assertTrue(BaseAd.configJson.has("BANNER_01"));
        assertTrue(BaseAd.adIdsJson.has("banner_01"));
        // Mode 0 is MODE_PRIVATE; the preferences must already hold the app key and channel
        // written at start.
        SharedPreferences umeng = RuntimeEnvironment.getApplication().getSharedPreferences("umeng", 0);
        assertEquals("YOUR_UMENG_APPKEY", umeng.getString("appkey", null));
        assertEquals("google", umeng.getString("channel", null));

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The Unity root view must be the content view's first child.
        assertSame(activity.GetRootView(), content.getChildAt(0));
        assertSame(activity, ScApp.getMainActivity());
    }
}
