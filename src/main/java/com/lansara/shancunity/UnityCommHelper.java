/*
 * Static helpers that Unity calls for common app tasks: privacy consent, the platform's more-games
 * page, toasts, a privacy detail view and quitting. Platform-specific work goes through
 * com.lansara.platform.<PLATFORM>.game.GameCenter, which is created by reflection and initialised
 * with ScApp's main activity before each call. UI work on the main activity is posted through
 * Utils.runOnUiThread. Only checkPrivacy reports results to Unity through UnityGameCallback; the
 * other methods just log what happened.
 */
package com.lansara.shancunity;

import android.app.Activity;
import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.game.inter.UnityGameCallback;
import com.lansara.core.utils.JSONUtils;
import com.lansara.core.utils.PrivacyUtil;
import com.lansara.core.utils.StringUtils;
import com.lansara.core.utils.Utils;
import com.lansara.core.utils.apps.AppUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UnityCommHelper {

    private static final String TAG = UnityCommHelper.class.getSimpleName();
    /**
     * Key in the platform info JSON whose value names the privacy file; an empty or absent value
     * means no privacy prompt is needed.
     */
    private static final String NEED_PRIVACY = "privacy_file_name";

    /**
     * 获取平台
     */
    public static String getPlatform() {
        return ShancApp.PLATFORM;
    }
    /**
     * 检查隐私政策
     */
    public static void checkPrivacy(Activity activity, UnityGameCallback unityGameCallback) {
        String privacyFileName = JSONUtils.getString(ScApp.getPlatformInfo(),NEED_PRIVACY,null);
        Log.d(TAG, NEED_PRIVACY + "=" + privacyFileName);
        // When no privacy file is configured or consent was already given, success is reported at
        // once without a dialog; the callback is used in every branch, so it must be non-null.
        if (StringUtils.isEmpty(privacyFileName) ||
                PrivacyUtil.isPrivacyChecked(activity)) {
            unityGameCallback.onSuccess("ok");
        } else {
            Log.d(TAG, "isPrivacyChecked=false");
            PrivacyUtil.startPrivacyDialog(activity, new PrivacyUtil.OnPrivacyCallback() {
                @Override
                public void onAgree() {
                    unityGameCallback.onSuccess("ok");
                }

                @Override
                public void onCancel() {
                    Log.e(TAG,"用户不同意隐私政策，退出！");
                    // The refusal is only reported, as code 0 with "User denied"; nothing in this
                    // method exits.
                    unityGameCallback.onFailure(0,"User denied");
                }
            });
        }
    }

    /**
     * 更多游戏
     */
    public static void moreGame() {
        if (StringUtils.isEmpty(ShancApp.PLATFORM)) {
            Log.e(TAG, "moreGame fail, because platform is not set.");
            return;
        }
        Log.i(TAG, "UnityAdHelper.moreGame start.............................");
        try {
            Class<?> gameCenterCls = Class
                    .forName("com.lansara.platform." + ShancApp.PLATFORM + ".game.GameCenter");
            Object gameCenter = gameCenterCls.newInstance();
            Method mInit = gameCenterCls.getMethod("init",Activity.class, UnityGameCallback.class);
            // GameCenter gets the main activity and a null callback at init; the moreGame result
            // goes to a local callback that only logs, so Unity is never told whether the page
            // opened.
            mInit.invoke(gameCenter, ScApp.getMainActivity(),null);

            Method m = gameCenterCls.getMethod("moreGame",UnityGameCallback.class);
            m.invoke(gameCenter, new UnityGameCallback() {
                @Override
                public void onSuccess(String data) {
                    Log.d(TAG, "moreGame call success");
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.d(TAG, "moreGame call onFailure");
                }
            });
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        Log.i(TAG, "UnityAdHelper.moreGame end！！！！！！！！！！！！！！！！！！");
    }

    /**
     * 展示隐私政策详细
     */
    public static void showPrivacyDetail() {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The main activity is read when the runnable runs, not when this method is
                // called.
                PrivacyUtil.showPrivacyDetail(ScApp.getMainActivity());
            }
        });
    }

    /**
     * 显示toast
     * @param msg
     */
    public static void showToast(String msg) {
        Log.d(TAG, "UnityCommHelper.showToast=" + msg);
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception from showing the toast is caught inside the runnable, so it is
                    // logged rather than thrown on the thread that runs it.
                    Utils.showToast(ScApp.getMainActivity(), msg);
                } catch (Exception e) {
                    Log.e(TAG, "showToast err:" + e.toString());
                }
            }
        });
    }

    /**
     * 退出游戏
     */
    public static void exitGame() {
        try {
            Log.i(TAG, "UnityCommHelper.exitGame start..................");

            // There is no PLATFORM check here: with an empty platform the class lookup fails and
            // the catch below ends the process directly, so exiting still works without a platform
            // module.
            Class<?> gameCenterCls = Class
                    .forName("com.lansara.platform." + ShancApp.PLATFORM + ".game.GameCenter");
            Object gameCenter = gameCenterCls.newInstance();
            Method mInit = gameCenterCls.getMethod("init",Activity.class, UnityGameCallback.class);
            mInit.invoke(gameCenter, ScApp.getMainActivity(),null);

            Method m = gameCenterCls.getMethod("onExit", UnityGameCallback.class);
            m.invoke(gameCenter, new UnityGameCallback() {
                @Override
                public void onSuccess(String data) {
                    Log.d(TAG, "退出成功");
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    // A failed platform exit falls back to ending the process; on success only a
                    // log line is written.
                    Log.e(TAG, "退出失败");
                    AppUtil.exitGameProcess(ScApp.getMainActivity());
                }
            });
            Log.i(TAG, "UnityCommHelper.exitGame end.");
        } catch (Exception e) {
            Log.e(TAG, "UnityCommHelper.exitGame err:" + e.toString());
            AppUtil.exitGameProcess(ScApp.getMainActivity());
        }
    }
}
