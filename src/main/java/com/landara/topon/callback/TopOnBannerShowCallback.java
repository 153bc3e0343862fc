/*
 * Callbacks an implementer supplies to receive banner ad show, click, auto-refresh, close, failure
 * and load events.
 */
package com.landara.topon.callback;

public interface TopOnBannerShowCallback {

    void onBannerShow();
    void onBannerClicked();

    void onBannerAutoRefreshed();
    void onBannerAutoRefreshFail(String errorCode, String errorMsg);

    void onBannerClose();

    void onBannerFailed(String errorCode, String errorMsg);

    void onBannerLoaded();
}
