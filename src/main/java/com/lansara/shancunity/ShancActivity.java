package com.lansara.shancunity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.lansara.core.iap.BaseIAPPlatform;
import com.lansara.core.iap.inter.UnityIAPJsonCallback;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base activity for the Unity player that starts one shared ad refresh loop and forwards purchase
 * results to the platform's Trader class found by reflection.
 */
public abstract class ShancActivity  extends UnityPlayerActivity {

     private static final String TAG = "ShancActivity";

    // Handler with no Looper argument binds to the creating thread's looper, here the main
    // thread, so the loop's runnables run on the UI thread.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every onCreate; the static flag keeps it to one loop.
        initAdsLoop();
    }

    /**
     * Static, so one loop runs at a time; onDestroy resets it, and a recreated activity starts the
     * loop again.
     */
    private static boolean isLooping = false;
    /**
     * Runs only on the main thread, from onCreate, so the flag needs no locking.
     */
    private void initAdsLoop() {
        if (isLooping) {
            return;
        }
        isLooping = true;
        // First banner shows 10 seconds after the first onCreate.
        handleDelayRefreshBanner(10);
        Log.i(TAG,"ShancActivity.initAdsLoop end！！！！！！！！！！！！！！！！！！");
    }

    /**
     * Schedules one banner refresh after sec seconds; each run reschedules itself every 30
     * seconds, so the loop runs until this activity is destroyed.
     */
    private void handleDelayRefreshBanner(int sec) {
        final Runnable r = new Runnable() {
            public void run() {
                Log.d(TAG, "BANNER.handleDelayRefreshBanner run");
                try {
                    // isAdCanShow must be static, take no arguments and return boolean, because it
                    // is invoked with a null target and cast.
                    Class cls = Class.forName("com.lansara.core.ads.BaseAd");
                    Method m = cls.getMethod("isAdCanShow");
                    // The flag is read from BaseAd by reflection; a false value stops this run and
                    // the loop with it, because the reschedule below is skipped.
                    boolean ret = (boolean)m.invoke(null);
                    if (!ret) {
                        // After a stop the loop stays off: isLooping remains true until onDestroy,
                        // so a new loop waits for the next onCreate.
                        Log.i(TAG,"handleDelayRefreshBanner get ad can't show.");
                        return;
                    }
                } catch (ClassNotFoundException e) {
                    // A reflection failure is only printed; the run goes on and shows the banner
                    // as if ads could show.
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                UnityAdHelper.getInstance().showAd("AD_LOOP_BANNER_01",null);//loop banner 30s
                // Each banner tick also schedules one native ad 15 seconds later, halfway between
                // banner refreshes.
                handleDelayRefreshNative(15);//refresh native 15s delay
                // Timeline: banners at 10, 40, 70 s and so on, natives at 25, 55, 85 s.
                handleDelayRefreshBanner(30);
            }
        };
        // sec is multiplied as a long, e.g. 30 gives 30000 ms.
        handler.postDelayed(r, sec * 1000L);
    }

    /**
     * Shows one native ad once; unlike the banner it does not reschedule.
     */
    private void handleDelayRefreshNative(int sec) {
        final Runnable r = new Runnable() {
            public void run() {
                Log.d(TAG, "BANNER.handleDelayRefreshBanner run");
                UnityAdHelper.getInstance().showAd("AD_LOOP_NATIVE_01",null);
            }
        };
        handler.postDelayed(r, sec * 1000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending runnables hold this activity, so they go with it.
        handler.removeCallbacksAndMessages(null);
        // Cleared after the callbacks are removed, so the next onCreate starts a fresh loop.
        isLooping = false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the in-app purchase request code are forwarded; a null Intent is
        // dropped with a log line.
        if (requestCode == BaseIAPPlatform.IAPBuyCode.intValue()) {
            if (data == null) {
                Log.e(TAG, "data is null");
                return;
            }
            try {
                Log.i(TAG, "onActivityResult start..................");
                // Trader is resolved per platform, e.g. PLATFORM "xx" gives
                // com.lansara.platform.xx.iap.Trader.
                Class<?> clz = Class
                        .forName("com.lansara.platform." + ShancApp.PLATFORM + ".iap.Trader");
                Method mGetInstance = clz.getMethod("getInstance");
                Object instance = mGetInstance.invoke(null);

                // init is called again with this activity and null callbacks before the result is
                // delivered, so Trader has an activity even if this is a new instance of the
                // activity.
                Method mInit = clz.getMethod("init", Activity.class,
                        UnityIAPJsonCallback.class, UnityIAPJsonCallback.class);
                mInit.invoke(instance, this, null, null);

                // The method must take exactly (int, int, Intent), or getMethod throws and the
                // catch below logs it.
                Method m = clz.getMethod("onActivityResult", int.class, int.class, Intent.class);
                m.invoke(instance, requestCode, resultCode, data);
                Log.i(TAG, "onActivityResult end.");
            } catch (Exception e) {
                // Any reflection or Trader failure is logged and dropped; it never reaches the
                // Unity side.
                Log.e(TAG, "onActivityResult err:" + e.toString());
            }
        }

    }
}
