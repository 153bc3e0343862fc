/*
 * Initialises Google Mobile Ads with the app id from the platform info.
 */
package com.lansara.platform.google.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.lansara.core.ScApp;
import com.lansara.core.utils.JSONUtils;

/**
 * Started by ShancApp.initAds: initialises Google Mobile Ads with platform_info's app_id.
 */
public class AdInit {
    private static final String TAG = "AdInit";

    public AdInit() {
    }

    public void init(Context context) {
        // A missing app_id, or missing platform info, gives an empty string, which is still logged
        // and passed on.
        String appId = JSONUtils.getString(ScApp.getPlatformInfo(), "app_id", "");
        Log.i(TAG, "MobileAds.initialize app_id=" + appId);
        MobileAds.initialize(context, appId);
    }
}
