package com.lansara.core.game.inter;

/**
 * Result of a game platform call reported back to the Unity side.
 */
public interface UnityGameCallback {
    /**
     * data is a plain string, such as "ok" or a player id, not always JSON.
     */
    void onSuccess(String data);

    void onFailure(int errCode, String errMsg);
}
