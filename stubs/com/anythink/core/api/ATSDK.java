// Stand-in for the TopOn ad SDK (an ad service, not rebuilt here): init marks the SDK ready, and
// ads check their placement against it.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static boolean inited;

    /**
     * Does nothing; real toggles debug logs.
     */
    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void init(Context context, String appId, String appKey) {
        inited = true;
    }

    /**
     * Stand-in's own check for every load: null when the ad can load, else the error.
     */
    public static AdError checkLoad(String placementId) {
        if (!inited) {
            return new AdError("2001", "SDK not initialized");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new AdError("3001", "placement id is empty");
        }
        return null;
    }
}
