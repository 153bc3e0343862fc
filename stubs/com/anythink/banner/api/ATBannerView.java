// Stand-in for the TopOn ad SDK's banner view (an ad service, not rebuilt here): a load reports
// loaded, then shown, and the view turns a solid colour.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Reports loaded and shown at once, inside loadAd.
     */
    public void loadAd() {
        AdError error = ATSDK.checkLoad(placementId);
        if (error != null) {
            listener.onBannerFailed(error);
            return;
        }
        setBackgroundColor(0xFFFFB400);
        listener.onBannerLoaded();
        listener.onBannerShow(new ATAdInfo());
    }
}
