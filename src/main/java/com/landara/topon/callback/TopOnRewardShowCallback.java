/*
 * Callbacks receiving an ad's click, reward, video start, end and error, and close events.
 */
package com.landara.topon.callback;

public interface TopOnRewardShowCallback {
    public void onAdClicked();

    public void onReward();

    public void onAdVideoEnd();

    public void onAdVideoStart();

    public void onAdVideoError(String errorCode, String errorMsg);

    public void onAdClose();
}
