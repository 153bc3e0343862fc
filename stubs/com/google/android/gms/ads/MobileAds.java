// Stand-in for Google Mobile Ads (an ad service that needs Google's servers, not rebuilt here):
// initialize keeps the app id; every load checks its unit id here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }

    /**
     * Stand-in's own check for every load: null when the unit id can load, else the error.
     */
    public static LoadAdError checkLoad(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id", "com.google.android.gms.ads");
        }
        return null;
    }
}
