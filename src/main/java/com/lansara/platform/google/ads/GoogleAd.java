package com.lansara.platform.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.StringUtils;

/**
 * What the google ads share: the unit id, the checks before a show, the callbacks that report to
 * BaseAd, and the views that Banner and Native lay over the main activity's content. UnityAdHelper
 * makes a new instance for every call, so such a view is found again by its config id.
 */
abstract class GoogleAd extends BaseAd {
    private static final String TAG = "GoogleAd";
    /** Reported by loadAd when init left the ad unready. */
    static final int ERROR_NOT_READY = 100003;

    protected String configId;
    protected String adUnitId;

    @Override
    public void init(String configId, UnityAdCallback unityAdCallback) {
        this.configId = configId;
        super.init(configId, unityAdCallback);
    }

    @Override
    protected boolean initParams() {
        // Without an ad_id the ad stays unready and loadAd reports ERROR_NOT_READY.
        adUnitId = getAdParam("ad_id", "");
        return !StringUtils.isEmpty(adUnitId);
    }

    @Override
    public void loadAd() {
        if (!isReady) {
            onUnityAdError(ERROR_NOT_READY);
            return;
        }
        // Only removable ads obey isAdCanShow, and this skip reports nothing to the callback.
        if (getAdParam("removable", false) && !isAdCanShow()) {
            Log.i(TAG, configId + " not shown: ads can't show now.");
            return;
        }
        Activity activity = ScApp.getMainActivity();
        // show adds views, which Android allows only on the UI thread.
        activity.runOnUiThread(() -> show(activity));
    }

    /** Loads the ad and shows it on the main activity, on the UI thread. */
    protected abstract void show(Activity activity);

    /** Lays the view over the content at the config's position, then reports it shown. */
    protected void present(Activity activity, View view) {
        // Removing first keeps at most one view per config id; a banner reload removes and re-adds
        // its own view.
        removeView(activity);
        view.setTag(configId);
        // Any position other than "top", a missing one included, gives bottom.
        int vertical = "top".equals(getAdParam("position", "bottom")) ? Gravity.TOP : Gravity.BOTTOM;
        activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | vertical));
        // Loaded goes before present, the same order the full-screen ads report.
        onUnityAdLoaded();
        onUnityAdPresent();
    }

    private void removeView(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewWithTag(configId);
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Removes the view that an earlier call showed for this config id. */
    protected void hideView() {
        Activity activity = ScApp.getMainActivity();
        activity.runOnUiThread(() -> removeView(activity));
    }

    /** Reports load errors and clicks of a view ad. */
    class ViewAdListener extends AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // This inner class is not static, so it reports through the enclosing ad's callback.
            onUnityAdError(error.getCode());
        }

        @Override
        public void onAdClicked() {
            onUnityAdClick();
        }
    }

    /** Reports a full-screen ad's show, clicks, errors and close. */
    protected FullScreenContentCallback fullScreenCallback() {
        // A fresh callback per ad, each reporting through this instance.
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                onUnityAdPresent();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                onUnityAdDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                onUnityAdError(error.getCode());
            }

            @Override
            public void onAdClicked() {
                onUnityAdClick();
            }
        };
    }
}
