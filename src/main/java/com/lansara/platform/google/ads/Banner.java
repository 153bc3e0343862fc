/*
 * A standard-size banner that is added to the screen only after it loads; a failed load reports an
 * error and adds nothing.
 */
package com.lansara.platform.google.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A banner, centred at the config's position over the main activity's content.
 */
public class Banner extends GoogleAd {
    public Banner() {
    }

    @Override
    protected void show(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new ViewAdListener() {
            @Override
            public void onAdLoaded() {
                // Showing waits for the load, so this callback lays the view out and reports it
                // shown.
                present(activity, adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Finds the banner by its config id, so a new instance can hide one that an earlier instance
     * showed.
     */
    public void hideAd() {
        hideView();
    }
}
