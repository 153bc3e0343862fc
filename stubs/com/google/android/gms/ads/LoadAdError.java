// Stand-in for Google Mobile Ads (an ad service that needs Google's servers, not rebuilt here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
