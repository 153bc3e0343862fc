/*
 * Abstract contract for a game platform. Subclasses must implement init, onExit, verifyAge and
 * login, each of which takes a UnityGameCallback. moreGame, checkUpdate and checkGameEnable
 * default to no-ops.
 */
package com.lansara.core.game;

import android.app.Activity;

import com.lansara.core.game.inter.UnityGameCallback;

public abstract class BaseGamePlatform {
    private Activity context;

    public Activity getContext() {
        return context;
    }

    protected void setContext(Activity context) {
        this.context = context;
    }

    public abstract void init(Activity context, UnityGameCallback unityGameCallback);

    public abstract void onExit(UnityGameCallback unityGameCallback);

    /**
     * These defaults never call the callback, so a caller waiting on it gets no reply unless a
     * subclass overrides the method.
     */
    public void moreGame(UnityGameCallback unityGameCallback) {
    }

    public void checkUpdate(UnityGameCallback unityGameCallback) {
    }

    public void checkGameEnable(UnityGameCallback unityGameCallback) {
    }

    public abstract void verifyAge(UnityGameCallback unityGameCallback);

    public abstract void login(UnityGameCallback unityGameCallback);
}
