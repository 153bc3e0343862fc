/*
 * Reports ad load success, or failure with an error code and message.
 */
package com.landara.topon.callback;

public interface TopOnLoadCallback {
    void onAdLoadFail(String errorCode, String errorMsg);

    void onAdLoaded();
}
