// Stand-in for Google Play Games (a sign-in service that needs Google's servers, not rebuilt here):
// sign-in succeeds once the SDK is initialised for this app, and the player is this install's,
// kept in the "games" preferences.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class GamesSignInClient {
    private final Activity activity;

    GamesSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Task<AuthenticationResult> signIn() {
        if (PlayGamesSdk.initializedFor != activity.getApplicationContext()) {
            return new Task<>(null, new IllegalStateException("PlayGamesSdk is not initialized"));
        }
        // Player id is a random local UUID, not the account's.
        SharedPreferences games = activity.getSharedPreferences("games", 0);
        if (!games.contains("player_id")) {
            games.edit().putString("player_id", UUID.randomUUID().toString()).apply();
        }
        return new Task<>(new AuthenticationResult(true), null);
    }
}
