// Stand-in for Google Play Games (a sign-in service that needs Google's servers, not rebuilt here):
// it keeps the application it was initialised for; sign-in anywhere else fails.
package com.google.android.gms.games;

import android.content.Context;

public class PlayGamesSdk {
    static Context initializedFor;

    public static void initialize(Context context) {
        initializedFor = context.getApplicationContext();
    }
}
