// Stand-in for Google Mobile Ads (an ad service that needs Google's servers, not rebuilt here).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Real method takes Context instead.
     */
    int getHeightInPixels(float density) {
        return Math.round(height * density);
    }

    int getWidthInPixels(float density) {
        return Math.round(width * density);
    }
}
