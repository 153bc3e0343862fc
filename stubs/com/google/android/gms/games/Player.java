// Stand-in for Google Play Games (a sign-in service that needs Google's servers, not rebuilt here).
package com.google.android.gms.games;

public class Player {
    private final String playerId;

    Player(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }
}
