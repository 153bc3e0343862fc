/*
 * Initialises the Play Games SDK, which must run before any PlayGames client is used; the call is
 * logged first.
 */
package com.lansara.platform.google.game;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.games.PlayGamesSdk;

/**
 * Started by ShancApp.initGameCenter: initialises the Play Games SDK.
 */
public class GameInit {
    private static final String TAG = "GameInit";

    public GameInit() {
    }

    public void init(Context context) {
        Log.i(TAG, "PlayGamesSdk.initialize");
        PlayGamesSdk.initialize(context);
    }
}
