/*
 * Singleton variant of the ad helper in which the caller supplies the activity and the ad type
 * class name directly, instead of resolving the type from a config id. Platform ad classes under
 * com.lansara.platform.<PLATFORM>.ads are created by reflection and initialised with the activity
 * and an optional callback before loadAd(configId) or hideAd is called. showSplashAd launches the
 * platform's splash activity, and setAdCantShow only clears BaseAd's show flag.
 */
package com.lansara.shancunity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.StringUtils;
import com.lansara.core.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UnityAdHelperBak {

    private static final String TAG = UnityAdHelperBak.class.getSimpleName();

    private static UnityAdHelperBak instance = null;

    private UnityAdHelperBak() {
    }

    public static synchronized UnityAdHelperBak getInstance() {
        if (null == instance) {
            instance = new UnityAdHelperBak();
        }
        return instance;
    }

    /**
     * 显示广告
     * @param adType          广告类型
     * @param unityAdCallback 回调(可为空）
     * @param adConfigId      广告ID
     */
    public void showAd(Activity activity, String adType, String adConfigId, final UnityAdCallback unityAdCallback) {
        if (StringUtils.isEmpty(ShancApp.PLATFORM)) {
            Log.e(TAG, "showAd fail, because platform is not set.");
            return;
        }
        Log.i(TAG, "UnityAdHelper.showAd start.............................");

        try {
            Class<?> clz = Class
                    .forName("com.lansara.platform." + ShancApp.PLATFORM + ".ads." + adType);
            Object obj = clz.newInstance();
            // This variant expects init(Activity, UnityAdCallback) and loadAd(String) on the ad
            // class, so the config id reaches the ad at load time rather than at init.
            Method mInit = clz.getMethod("init",Activity.class, UnityAdCallback.class);
            mInit.invoke(obj, activity, unityAdCallback);

            Method m = clz.getMethod("loadAd", String.class);
            m.invoke(obj, adConfigId);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
            // Error codes match UnityAdHelper: 100001 when the ad's own method throws, 100002 for
            // reflection failures such as an unknown adType.
            if (unityAdCallback != null) {
                unityAdCallback.onUnityAdError(100001);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            if (unityAdCallback != null) {
                unityAdCallback.onUnityAdError(100002);
            }
        }

        Log.i(TAG, "UnityAdHelper.showAd end！！！！！！！！！！！！！！！！！！");
    }

    /**
     * 通知广告马上不能展示
     */
    public void setAdCantShow() {
        // BaseAd is loaded by name and setAdCanShow(false) is invoked as a static method with a
        // null target; unlike UnityAdHelper.setAdCanShow, no displayed ads are hidden.
        try {
            Class<?> clz = Class
                    .forName("com.lansara.core.ads.BaseAd");
            Method m = clz.getMethod("setAdCanShow",boolean.class);
            m.invoke(null, false);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 隐藏广告
     * @param adType          广告类型
     */
    public void hideAd(Activity activity, String adType) {
        if (StringUtils.isEmpty(Utils.getString(activity,R.string.sc_platform))) {
            Log.e(TAG, "hideAd fail, because platform is not set.");
            return;
        }
        Log.i(TAG, "UnityAdHelper.hideAd start.............................");

        try {
            Class<?> clz = Class
                    .forName("com.lansara.platform." + ShancApp.PLATFORM + ".ads." + adType);
            Object obj = clz.newInstance();
            Method mInit = clz.getMethod("init",Activity.class, UnityAdCallback.class);
            // Hiding uses a new object initialised with the activity and no callback, so nothing
            // is reported back; failures are only logged.
            mInit.invoke(obj, activity, null);

            Method m = clz.getMethod("hideAd");
            m.invoke(obj);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        Log.i(TAG, "UnityAdHelper.hideAd end！！！！！！！！！！！！！！！！！！");
    }

    /**
     *
     * 显示开屏广告
     */
    public void showSplashAd(Activity activity) {
        if (StringUtils.isEmpty(ShancApp.PLATFORM)) {
            Log.e(TAG, "showSplashAd fail, because platform is not set.");
            return;
        }
        try {
            Log.i(TAG, "UnityAdHelper.onCreate start to show SplashAd..................");
            Class<?> cls = Class
                    .forName("com.lansara.platform." + ShancApp.PLATFORM + ".ads.SplashActivity");
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
            Log.i(TAG, "UnityAdHelper.onCreate show SplashAd end.");
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
