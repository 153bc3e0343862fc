/*
 * Holds process-wide static state for the application: platform info JSON, the main activity, the
 * landscape flag, debug and develop flags, and a global application context. Because all of it is
 * static, any class can read it without holding the instance. onCreate fills in only the debug
 * flag, from the manifest's debuggable bit. The develop flag and the context have protected
 * setters, so a subclass or a class in this package must set them.
 */
package com.lansara.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import org.json.JSONObject;

public class ScApp extends com.landara.flurry.FlurryApplication {
    private static final String TAG = "ScApp";
    private static Application sContext;
    public static String PLATFORM = "";
    /**
     * Starts as true, so an app that never calls setLandscape is treated as landscape.
     */
    private static boolean isLandscape = true;

    public static JSONObject getPlatformInfo() {
        return platformInfo;
    }

    public static void setPlatformInfo(JSONObject platformInfo) {
        ScApp.platformInfo = platformInfo;
    }

    private static JSONObject platformInfo;
    private static Activity mainActivity;

    public static Activity getMainActivity() {
        return mainActivity;
    }

    public static void setMainActivity(Activity mainActivity) {
        ScApp.mainActivity = mainActivity;
    }

    public static boolean isLandscape() {
        return isLandscape;
    }

    public static void setLandscape(boolean landscape) {
        ScApp.isLandscape = landscape;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, isDebug keeps its default of false, so isDebug() calls made before
        // onCreate report false.
        syncIsDebug(getApplicationContext());
    }

    private static boolean isDebug; //tag a debug mode

    public static boolean isDebug() {
        // Logs on every call, so frequent checks show up in the log each time.
        Log.d(TAG, "Application.debug=" + isDebug);
        return isDebug;
    }

    private static boolean isDevelop; //tag a develop mode

    protected void setIsDevelop(boolean isDevelop) {
        ScApp.isDevelop = isDevelop;
    }

    public static boolean isDevelop() {
        return ScApp.isDevelop;
    }


    private void syncIsDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // A debuggable build gives true; a null info or any exception gives false.
            isDebug = (info != null && ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
        } catch (Exception e) {
            isDebug = false;
        }
    }

    /**
     * 获取Application启动的全局上下文
     */
    public static Context getContext() {
        // Returns null until setsContext is called; ScApp itself never calls it.
        return sContext;
    }

    protected void setsContext(Application context) {
        sContext = context;
    }
}
