/*
 * Loads a native ad and shows only its headline, in a plain text view. Load failures and clicks go
 * through the shared view listener.
 */
package com.lansara.platform.google.ads;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * A native ad: its headline in a view centred at the config's position.
 */
public class Native extends GoogleAd {
    public Native() {
    }

    @Override
    protected void show(Activity activity) {
        // The loader calls the lambda once a native ad arrives. present then replaces any view
        // already shown for this config id.
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    headline.setTextColor(0xFF222222);
                    headline.setBackgroundColor(0xFFFFFFFF);
                    present(activity, headline);
                })
                .withAdListener(new ViewAdListener())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Removes the headline view by its config id on the UI thread, even when an earlier instance
     * added it.
     */
    public void hideAd() {
        hideView();
    }
}
