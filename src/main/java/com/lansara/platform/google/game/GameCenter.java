package com.lansara.platform.google.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.games.PlayGames;
import com.lansara.core.game.BaseGamePlatform;
import com.lansara.core.game.inter.UnityGameCallback;

/**
 * The google game center: Play Games sign-in and Google Play's listing; Google has no game check,
 * exit dialog or age check of its own.
 */
public class GameCenter extends BaseGamePlatform {
    private static final String TAG = "GameCenter";
    static final int ERROR_LOGIN = 1001;
    static final int ERROR_NO_EXIT = 1002;
    static final int ERROR_NO_MARKET = 1003;

    public GameCenter() {
    }

    /**
     * Keeps the activity; the callback may be null, and init answers nothing.
     */
    @Override
    public void init(Activity context, UnityGameCallback unityGameCallback) {
        // The callback is ignored, so init never answers success or failure.
        setContext(context);
    }

    @Override
    public void checkGameEnable(UnityGameCallback unityGameCallback) {
        // Always answers "ok"; here and in every method below the callback must not be null.
        unityGameCallback.onSuccess("ok");
    }

    /**
     * Signs in through Play Games and answers the signed-in player's id.
     */
    @Override
    public void login(UnityGameCallback unityGameCallback) {
        Activity activity = getContext();
        PlayGames.getGamesSignInClient(activity).signIn().addOnCompleteListener(signIn -> {
            // getResult is read only after the success check, because a failed task throws on
            // getResult.
            if (!signIn.isSuccessful() || !signIn.getResult().isAuthenticated()) {
                Log.e(TAG, "login fail: " + signIn.getException());
                unityGameCallback.onFailure(ERROR_LOGIN, "sign in failed");
                return;
            }
            // The player lookup runs only after sign-in; a failure at either step answers
            // ERROR_LOGIN.
            PlayGames.getPlayersClient(activity).getCurrentPlayer().addOnCompleteListener(player -> {
                if (player.isSuccessful()) {
                    unityGameCallback.onSuccess(player.getResult().getPlayerId());
                } else {
                    unityGameCallback.onFailure(ERROR_LOGIN, "no current player");
                }
            });
        });
    }

    /**
     * Opens this game's Google Play listing, where Google Play lists the developer's other games.
     */
    @Override
    public void moreGame(UnityGameCallback unityGameCallback) {
        Activity activity = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
            unityGameCallback.onSuccess("ok");
        } catch (ActivityNotFoundException e) {
            unityGameCallback.onFailure(ERROR_NO_MARKET, "no app opens Google Play");
        }
    }

    /**
     * No exit dialog of its own: the failure lets the caller end the game itself.
     */
    @Override
    public void onExit(UnityGameCallback unityGameCallback) {
        unityGameCallback.onFailure(ERROR_NO_EXIT, "no exit dialog");
    }

    @Override
    public void verifyAge(UnityGameCallback unityGameCallback) {
        // Always passes; no age check is made here.
        unityGameCallback.onSuccess("ok");
    }
}
