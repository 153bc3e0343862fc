/*
 * Static helpers backed by one Context stored by InitInstance: reading the text of an asset,
 * converting dp to pixels, and reading a string from the application's manifest meta-data.
 */
package com.landara.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.io.InputStream;

public class CommonUtils {

    private static CommonUtils instance;
    private Context activity;

    /**
     * Must run before any other method here, since they all dereference instance; a later call
     * replaces the stored context. FlurryApplication calls it from onCreate.
     */
    public static void InitInstance(Context context){
        instance = new CommonUtils();
        instance.activity = context;
    }
    /**
     * Any failure, such as a missing asset, is printed and yields the empty string.
     */
    public static String GetTxtFromAssets(String path){
        String content = "";
        try (InputStream is = instance.activity.getAssets().open(path)) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            content = new String(buffer, "utf8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static int dip2px(float f) {
        Resources resources = instance.activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 1.5 gives 15 + 0.5 =
        // 15.5, cast to 15; 9dp gives 13.5 + 0.5 = 14.0, cast to 14.
        return (int) ((f * dm.density) + 0.5f);
    }

    /**
     * Returns defaultValue only when the package lookup fails; a missing key yields null, not the
     * default.
     */
    public static String GetMetaData(String key,String defaultValue){
        try {
            PackageManager packageManager = instance.activity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(instance.activity.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
