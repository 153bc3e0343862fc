/*
 * Ends the game: the activity is finished when one is given, and the process is killed either way.
 */
package com.lansara.core.utils.apps;

import android.app.Activity;
import android.os.Process;

public class AppUtil {
    private AppUtil() {
    }

    /**
     * Finishes the activity, then kills this process.
     */
    public static void exitGameProcess(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
