/*
 * Loads a rewarded ad and shows it at once. The load callback reports loaded and load errors; the
 * shared full-screen callback reports the show, clicks, show errors and dismissal.
 */
package com.lansara.platform.google.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * A rewarded ad, shown once loaded; the earned reward reports onUnityAdComplete.
 */
public class Reward extends GoogleAd {
    public Reward() {
    }

    @Override
    protected void show(Activity activity) {
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                onUnityAdLoaded();
                // Set before show, so the show and dismiss events reach the shared callback.
                ad.setFullScreenContentCallback(fullScreenCallback());
                // Runs when the user earns the reward; the reward item is ignored and only
                // completion is reported.
                ad.show(activity, rewardItem -> onUnityAdComplete());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onUnityAdError(error.getCode());
            }
        });
    }
}
