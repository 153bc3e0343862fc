/*
 * Callbacks receiving an ad's video start, end and error events, plus show, close and click
 * events.
 */
package com.landara.topon.callback;

public interface TopOnInterShowCallback {
    public void onAdVideoEnd();
    public void onAdVideoStart();
    public void onAdVideoError(String errorCode, String errorMsg);
    public void onAdShow();
    public void onAdClose();
    public void onAdClicked();
}
