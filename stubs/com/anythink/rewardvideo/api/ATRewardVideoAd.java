// Stand-in for the TopOn ad SDK's rewarded video (an ad service, not rebuilt here): a load makes
// it ready; a show reports video start, reward, video end, closed, and uses it up.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back synchronously inside load; the real SDK loads asynchronously.
     */
    public void load() {
        AdError error = ATSDK.checkLoad(placementId);
        ready = error == null;
        if (ready) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailed(error);
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, String scenario) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo();
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
