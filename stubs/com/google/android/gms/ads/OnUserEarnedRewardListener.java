// Stand-in for Google Mobile Ads (an ad service that needs Google's servers, not rebuilt here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
