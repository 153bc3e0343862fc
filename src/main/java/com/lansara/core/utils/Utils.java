/*
 * Small Android helpers: the current screen orientation, a short toast, and running a task on the
 * main thread.
 */
package com.lansara.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class Utils {
    private Utils() {
    }

    public static boolean isLandscape(Context context) {
        // Reads the current configuration, so the answer follows rotation; any orientation value
        // other than landscape gives false.
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs at once on the main thread, otherwise posts to the main looper.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Comparing loopers tells whether the caller is on the main thread; otherwise the task is
        // posted and runs later, after this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
