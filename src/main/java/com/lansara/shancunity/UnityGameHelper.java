/*
 * Static helpers that run the platform's GameCenter for Unity. Each call creates a new
 * com.lansara.platform.<PLATFORM>.game.GameCenter by reflection, calls init with an activity, then
 * calls the requested method with the caller's callback. Any reflection or platform exception is
 * turned into onFailure(1000, "unknown error, please check"), so the callback must be non-null.
 */
package com.lansara.shancunity;

import android.app.Activity;
import android.util.Log;

import com.lansara.core.game.inter.UnityGameCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UnityGameHelper {

    private static final String TAG = UnityGameHelper.class.getSimpleName();

    /**
     * 检查游戏是否可用
     * @param unityGameCallback
     */
    public static void checkGameEnable(Activity activity, final UnityGameCallback unityGameCallback) {
        Log.i(TAG, "checkGameEnable start.............................");
        try {
            Class<?> clz = Class
                    .forName("com.lansara.platform." + ShancApp.PLATFORM + ".game.GameCenter");
            Object obj = clz.newInstance();
            Method mInit = clz.getMethod("init",Activity.class, UnityGameCallback.class);
            // The init callback forwards only failures to the caller and ignores an init success;
            // otherwise the caller's result comes from checkGameEnable below.
            mInit.invoke(obj, activity, new UnityGameCallback() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.e(TAG, "checkGameEnable init onFailure>>" + errMsg);
                    unityGameCallback.onFailure(errCode, errMsg);
                }
            });

            Method m = clz.getMethod("checkGameEnable", UnityGameCallback.class);
            m.invoke(obj, unityGameCallback);
            Log.i(TAG, "checkGameEnable end！！！！！！！！！！！！！！！！！！");
            // Returning here keeps the fallback failure below for the exception paths only;
            // without it every successful call would also report a failure.
            return;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        unityGameCallback.onFailure(1000,"unknown error, please check");
    }


    /**
     * 登录
     * @param unityGameCallback
     */
    public static void login(Activity activity, UnityGameCallback unityGameCallback) {
        Log.i(TAG, "UnityGameHelper.login start.............................");
        try {
            Class<?> gameCenterCls = Class
                    .forName("com.lansara.platform." + ShancApp.PLATFORM + ".game.GameCenter");
            Object gameCenter = gameCenterCls.newInstance();
            Method mInit = gameCenterCls.getMethod("init",Activity.class, UnityGameCallback.class);
            // Unlike checkGameEnable, init gets a null callback, so init failures reported through
            // a callback never reach the caller; the login result comes only from login.
            mInit.invoke(gameCenter, activity,null);

            Method m = gameCenterCls.getMethod("login",UnityGameCallback.class);
            m.invoke(gameCenter, unityGameCallback);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
            unityGameCallback.onFailure(1000,"unknown error, please check");
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            unityGameCallback.onFailure(1000,"unknown error, please check");
        }

        Log.i(TAG, "UnityGameHelper.login end！！！！！！！！！！！！！！！！！！");
    }
}
