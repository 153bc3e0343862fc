/*
 * A test recorder that stands in for every callback the tests pass. It implements the game, Unity
 * ad and four TopOn callback interfaces, and appends one string per call. Because it is an
 * ArrayList, toString gives text like "[loaded, present]", which tests compare whole, so both
 * order and wording matter.
 */
package com.bj.kongzhijiezou;

import com.landara.topon.callback.TopOnBannerShowCallback;
import com.landara.topon.callback.TopOnInterShowCallback;
import com.landara.topon.callback.TopOnLoadCallback;
import com.landara.topon.callback.TopOnRewardShowCallback;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.game.inter.UnityGameCallback;

import java.util.ArrayList;

/** Records every callback it hears, in order, as "name" or "name args". */
public class Events extends ArrayList<String> implements UnityGameCallback, UnityAdCallback,
        TopOnBannerShowCallback, TopOnLoadCallback, TopOnRewardShowCallback, TopOnInterShowCallback {
    /**
     * Game results keep their data and error fields, so a test can tell one answer from another.
     */
    public void onSuccess(String data) { add("onSuccess " + data); }
    public void onFailure(int errCode, String errMsg) { add("onFailure " + errCode + " " + errMsg); }
    public void onUnityAdDismissed() { add("dismissed"); }
    public void onUnityAdLoaded() { add("loaded"); }
    public void onUnityAdError(int errorCode) { add("error " + errorCode); }
    public void onUnityAdComplete() { add("complete"); }
    public void onUnityAdPresent() { add("present"); }
    public void onUnityAdClick() { add("click"); }
    public void onUnityAdSkip() { add("skip"); }
    public void onUnityAdOpen() { add("open"); }
    public void onBannerShow() { add("onBannerShow"); }
    public void onBannerClicked() { add("onBannerClicked"); }
    public void onBannerAutoRefreshed() { add("onBannerAutoRefreshed"); }
    /**
     * Refresh failures are recorded by name only, without code or message.
     */
    public void onBannerAutoRefreshFail(String errorCode, String errorMsg) { add("onBannerAutoRefreshFail"); }
    public void onBannerClose() { add("onBannerClose"); }
    public void onBannerFailed(String errorCode, String errorMsg) { add("onBannerFailed " + errorCode + " " + errorMsg); }
    public void onBannerLoaded() { add("onBannerLoaded"); }
    /**
     * Only the error code is kept here, not the message.
     */
    public void onAdLoadFail(String errorCode, String errorMsg) { add("onAdLoadFail " + errorCode); }
    /**
     * One method serves every implemented interface that declares this signature, so load events
     * from any TopOn callback read the same.
     */
    public void onAdLoaded() { add("onAdLoaded"); }
    public void onAdClicked() { add("onAdClicked"); }
    public void onReward() { add("onReward"); }
    public void onAdVideoEnd() { add("onAdVideoEnd"); }
    public void onAdVideoStart() { add("onAdVideoStart"); }
    /**
     * Video errors are recorded without their code or message.
     */
    public void onAdVideoError(String errorCode, String errorMsg) { add("onAdVideoError"); }
    public void onAdShow() { add("onAdShow"); }
    public void onAdClose() { add("onAdClose"); }
}
