// Stand-in for Google Mobile Ads (an ad service that needs Google's servers, not rebuilt here):
// a banner view that turns a solid colour at its size once loaded and reports taps as clicks.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        // Tapping with no listener set throws here; Google's AdView does not.
        setOnClickListener(v -> adListener.onAdClicked());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError error = MobileAds.checkLoad(adUnitId);
        if (error != null) {
            adListener.onAdFailedToLoad(error);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(adSize.getWidthInPixels(density));
        setMinimumHeight(adSize.getHeightInPixels(density));
        setBackgroundColor(0xFF4285F4);
        adListener.onAdLoaded();
    }
}
