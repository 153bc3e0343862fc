/*
 * Stores the application as shared context at startup. On initPlatform it records the platform
 * name and main activity class, then reads a JSON config whose sections switch on platform
 * modules. Each module (game center, ads, in-app purchase) is found by reflection under
 * com.lansara.platform.<PLATFORM>, so the PLATFORM value set here decides every class the helpers
 * in this package load later. A section missing from the config leaves its module uninitialised,
 * and load failures are logged, not thrown.
 */
package com.lansara.shancunity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAd;
import com.lansara.core.iap.BaseIAPPlatform;
import com.lansara.core.utils.JSONUtils;
import com.lansara.core.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;

import java.lang.reflect.Method;

public abstract class ShancApp extends ScApp {
    private static final String TAG = ShancApp.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        setsContext(this);
    }

    protected void initPlatform(String platform, String strConfigJson, Class<? extends Activity> mainClazz) {
        // Platform and main activity class are stored before the config checks, so they stay set
        // even when the JSON is empty or fails to parse and the method returns early.
        ScApp.PLATFORM = platform;
        BaseAd.setMainActivityCls(mainClazz);

        if (StringUtils.isEmpty(strConfigJson)) {
            Log.e(TAG, "project-config.json is not set.");
            return;
        }

        JSONObject configJson = JSONUtils.toJSONObject(strConfigJson);
        if (configJson == null) {
            Log.e(TAG, "initPlatformConfig toJSONObject get null");
            return;
        }
        // Every section is optional; a missing one reads as null and only skips its module below.
        JSONObject platformInfo = JSONUtils.getJSONObject(configJson, "platform_info",null);
        JSONObject adConfigJson = JSONUtils.getJSONObject(configJson, "sc_ad_config",null);
        JSONObject adInfoJson = JSONUtils.getJSONObject(configJson, "platform_ads",null);
        JSONObject iapJson = JSONUtils.getJSONObject(configJson, "platform_iap",null);
        if (platformInfo != null) {
            // setPlatformInfo runs before GameInit is loaded, so the platform info is already
            // stored when that init starts.
            setPlatformInfo(platformInfo);
            initGameCenter(this);
        }
        // Ads need both sections: with sc_ad_config present but platform_ads missing, no BaseAd
        // config is stored and AdInit is never loaded.
        if (adConfigJson != null && adInfoJson != null) {
            BaseAd.setConfigAdJson(adConfigJson,adInfoJson);
            initAds();
        }
        if (iapJson != null) {
            BaseIAPPlatform.setConfigJson(iapJson);
            initIAP();
        }
    }

    public void initUMeng(String key) {
        // Debug builds never start analytics, whatever the key.
        if (isDebug()) {
            return;
        }
        // 未设置参数，不执行初始化操作
        if (StringUtils.isEmpty(key)) {
            return;
        }
        Log.d(TAG, "initUMeng");
        UMConfigure.setLogEnabled(false);
        // PLATFORM is passed as the channel to both preInit and init, so initPlatform must run
        // first for that channel to name the platform.
        UMConfigure.preInit(getApplicationContext(), key, PLATFORM);
        getSharedPreferences("umeng", MODE_PRIVATE);
        UMConfigure.init(getApplicationContext(), key,
                PLATFORM, UMConfigure.DEVICE_TYPE_PHONE, "");

        // 页面采集模式设置为自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Each module is loaded as com.lansara.platform.<PLATFORM>.<pkg>.<Class> and built with its
     * no-arg constructor; a missing class or failing init is only logged.
     */
    private void initAds() {
        try {
            Log.i(TAG, "MyApp AdInit start..................");
            // With PLATFORM "xx" this loads com.lansara.platform.xx.ads.AdInit; an empty PLATFORM
            // yields a class name that cannot resolve and ends in the logged error.
            Class<?> clz = Class
                    .forName("com.lansara.platform." + PLATFORM + ".ads.AdInit");
            Object obj = clz.newInstance();
            Method m = clz.getMethod("init", Context.class);

            m.invoke(obj, this);
            Log.i(TAG, "MyApp AdInit end.");
        } catch (Exception e) {
            Log.e(TAG, "AdInit err:" + e.toString());
        }
    }

    private void initIAP() {
        try {
            Log.i(TAG, "MyApp IAPInit start..................");
            Class<?> clz = Class
                    .forName("com.lansara.platform." + PLATFORM + ".iap.IAPInit");

            Object obj = clz.newInstance();
            Method m = clz.getMethod("init", Context.class);

            m.invoke(obj, this);
            Log.i(TAG, "MyApp IAPInit end.");
        } catch (Exception e) {
            Log.e(TAG, "IAPInit err:" + e.toString());
        }
    }

    /**
     * Static and public, so it can be called without an instance; it reads only the static
     * PLATFORM, which must already be set.
     */
    public static void initGameCenter(Context context) {
        try {
            Log.i(TAG, "MyApp initGameCenter start..................");
            Class<?> clz = Class
                    .forName("com.lansara.platform." + PLATFORM + ".game.GameInit");

            Object obj = clz.newInstance();
            Method m = clz.getMethod("init", Context.class);

            m.invoke(obj, context);
            Log.i(TAG, "MyApp initGameCenter end.");
        } catch (Exception e) {
            Log.e(TAG, "initGameCenter err:" + e.toString());
        }
    }

}
