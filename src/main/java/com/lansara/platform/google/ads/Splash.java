/*
 * Loads an app-open ad and shows it full screen as soon as it loads. Unlike Reward, nothing here
 * reports completion: only the show, clicks, errors and dismissal.
 */
package com.lansara.platform.google.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * An app-open ad, shown full screen once loaded.
 */
public class Splash extends GoogleAd {
    public Splash() {
    }

    @Override
    protected void show(Activity activity) {
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                onUnityAdLoaded();
                ad.setFullScreenContentCallback(fullScreenCallback());
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load reports the SDK's error code and shows nothing.
                onUnityAdError(error.getCode());
            }
        });
    }
}
