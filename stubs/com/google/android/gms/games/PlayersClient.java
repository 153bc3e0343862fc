// Stand-in for Google Play Games (a sign-in service that needs Google's servers, not rebuilt here):
// the current player is the one that signed in on this install.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class PlayersClient {
    private final Activity activity;

    PlayersClient(Activity activity) {
        this.activity = activity;
    }

    public Task<Player> getCurrentPlayer() {
        String playerId = activity.getSharedPreferences("games", 0).getString("player_id", null);
        if (playerId == null) {
            return new Task<>(null, new IllegalStateException("not signed in"));
        }
        return new Task<>(new Player(playerId), null);
    }
}
