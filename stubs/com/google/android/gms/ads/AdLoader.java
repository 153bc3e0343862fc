// Stand-in for Google Mobile Ads (an ad service that needs Google's servers, not rebuilt here):
// a native load gives a native ad to the listener, or its error to the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Answers synchronously inside loadAd; the real loader answers later, after a network request.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = MobileAds.checkLoad(builder.adUnitId);
        if (error != null) {
            builder.adListener.onAdFailedToLoad(error);
            return;
        }
        builder.nativeAdListener.onNativeAdLoaded(new NativeAd("Ad " + builder.adUnitId));
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
