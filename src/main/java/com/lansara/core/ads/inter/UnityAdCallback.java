package com.lansara.core.ads.inter;

/**
 * Ad events reported back to the Unity side.
 */
public interface UnityAdCallback {
    /**
     * Every UnityAdCallback error reaches this as a plain int code.
     */
    void onUnityAdDismissed();

    void onUnityAdLoaded();

    /**
     * errorCode is an ad SDK code or an ad class's own constant.
     */
    void onUnityAdError(int errorCode);

    void onUnityAdComplete();

    void onUnityAdPresent();

    void onUnityAdClick();

    void onUnityAdSkip();

    void onUnityAdOpen();
}
