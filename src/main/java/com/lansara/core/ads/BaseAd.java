/*
 * Base class for ads that are driven by two shared JSON maps: ad configs keyed by config id, and
 * platform ad entries keyed by platform_ad id. setConfigAdJson must store both maps before init or
 * getAdType can resolve anything. init follows config id to config, then to platform_ad id, then
 * to the platform entry, and finally calls the subclass hook initParams. It marks the ad ready
 * only if every step succeeds. Each UnityAdCallback event this object receives is logged and
 * forwarded to the callback passed to init.
 */
package com.lansara.core.ads;

import android.app.Activity;
import android.util.Log;

import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.JSONUtils;
import com.lansara.core.utils.StringUtils;

import org.json.JSONObject;

public abstract class BaseAd implements UnityAdCallback {
    private static final String TAG = "BaseAd";
    /**
     * These are static, so every ad instance shares the same maps and the most recent
     * setConfigAdJson call replaces them for all instances.
     */
    public static JSONObject configJson;
    public static JSONObject adIdsJson;
    public static boolean isBaseAdInitialed = false;
    public static Class<? extends Activity> mainActivityCls;

    public static void setMainActivityCls(Class<? extends Activity> cls) {
        mainActivityCls = cls;
    }

    public static void setConfigAdJson(JSONObject sc_ad_config_json, JSONObject platform_ads_json) {
        configJson = sc_ad_config_json;
        adIdsJson = platform_ads_json;
    }

    /**
     * Becomes true only at the end of init, after every lookup and initParams have succeeded; no
     * early return sets it.
     */
    protected boolean isReady;
    private JSONObject config;
    private JSONObject platformAd;
    private UnityAdCallback unityAdCallback;

    public BaseAd() {
    }

    public void init(String configId, UnityAdCallback unityAdCallback) {
        // The callback is stored before any lookup, so events are still forwarded even when init
        // later fails.
        this.unityAdCallback = unityAdCallback;
        config = JSONUtils.getJSONObject(configJson, configId, null);
        if (config == null) {
            Log.e(TAG, "configId not exist.");
            return;
        }
        String platformAdId = JSONUtils.getString(config, "platform_ad", null);
        if (StringUtils.isEmpty(platformAdId)) {
            Log.e(TAG, "config not contains platform_ad.");
            return;
        }
        platformAd = JSONUtils.getJSONObject(adIdsJson, platformAdId, null);
        if (platformAd == null) {
            Log.e(TAG, "platform_ad not exist.");
            return;
        }
        // Runs after config and platformAd are assigned, so a subclass can use getAdParam inside
        // initParams.
        if (!initParams()) {
            Log.e(TAG, "Params init fail.");
            return;
        }
        isReady = true;
    }

    /**
     * Resolves the same chain as init without storing anything and returns a type such as "Banner"
     * for BANNER_01. It returns null as soon as any link is missing.
     */
    public static String getAdType(String configId) {
        JSONObject config = JSONUtils.getJSONObject(configJson, configId, null);
        if (config == null) {
            Log.e(TAG, "configId not exist.");
            return null;
        }
        String platformAdId = JSONUtils.getString(config, "platform_ad", null);
        if (StringUtils.isEmpty(platformAdId)) {
            Log.e(TAG, "config not contains platform_ad.");
            return null;
        }
        JSONObject platformAd = JSONUtils.getJSONObject(adIdsJson, platformAdId, null);
        if (platformAd == null) {
            Log.e(TAG, "platform_ad not exist.");
            return null;
        }
        return JSONUtils.getString(platformAd, "type", null);
    }

    protected abstract boolean initParams();

    public abstract void loadAd();

    public String getAdParam(String key, String defVal) {
        // A non-empty value in the platform entry wins, then the config entry, then defVal. For
        // example, for BANNER_01, ad_id comes from banner_01 and position comes from the config as
        // "bottom".
        String value = JSONUtils.getString(platformAd, key, null);
        if (!StringUtils.isEmpty(value)) {
            return value;
        }
        return JSONUtils.getString(config, key, defVal);
    }

    public int getAdParam(String key, int defVal) {
        // -9999999 serves as an "absent" marker. A stored value equal to it falls through to
        // config, so refresh for NATIVE_01 resolves to 30 from the config entry.
        int value = JSONUtils.getInt(platformAd, key, -9999999);
        if (value != -9999999) {
            return value;
        }
        return JSONUtils.getInt(config, key, defVal);
    }

    public long getAdParam(String key, long defVal) {
        long value = JSONUtils.getLong(platformAd, key, -9999999L);
        if (value != -9999999L) {
            return value;
        }
        return JSONUtils.getLong(config, key, defVal);
    }

    public boolean getAdParam(String key, boolean defVal) {
        // The config value becomes the default for the platform lookup, so the platform entry
        // overrides config, and config overrides defVal. For BANNER_01, loop resolves to true from
        // config.
        boolean value = JSONUtils.getBoolean(config, key, defVal);
        return JSONUtils.getBoolean(platformAd, key, value);
    }

    /**
     * Static and true by default; shared by all ads through the accessors below.
     */
    private static boolean adCanShow = true;

    public static boolean isAdCanShow() {
        return adCanShow;
    }

    public static void setAdCanShow(boolean adCanShow) {
        Log.d(TAG, "BaseAd.setAdCanShow=" + adCanShow);
        BaseAd.adCanShow = adCanShow;
    }

    /**
     * Each override below logs the event and forwards it to the callback from init, doing nothing
     * further when that callback is null.
     */
    @Override
    public void onUnityAdDismissed() {
        Log.d(TAG, "unityAdCallback.onUnityAdDismissed");
        if (unityAdCallback != null) {
            unityAdCallback.onUnityAdDismissed();
        }
    }

    @Override
    public void onUnityAdLoaded() {
        Log.d(TAG, "unityAdCallback.onUnityAdLoaded");
        if (unityAdCallback != null) {
            unityAdCallback.onUnityAdLoaded();
        }
    }

    @Override
    public void onUnityAdError(int errorCode) {
        Log.d(TAG, "unityAdCallback.onUnityAdError");
        if (unityAdCallback != null) {
            unityAdCallback.onUnityAdError(errorCode);
        }
    }

    @Override
    public void onUnityAdComplete() {
        Log.d(TAG, "unityAdCallback.onUnityAdComplete");
        if (unityAdCallback != null) {
            unityAdCallback.onUnityAdComplete();
        }
    }

    @Override
    public void onUnityAdPresent() {
        Log.d(TAG, "unityAdCallback.onUnityAdPresent");
        if (unityAdCallback != null) {
            unityAdCallback.onUnityAdPresent();
        }
    }

    @Override
    public void onUnityAdClick() {
        Log.d(TAG, "unityAdCallback.onUnityAdClick");
        if (unityAdCallback != null) {
            unityAdCallback.onUnityAdClick();
        }
    }

    @Override
    public void onUnityAdSkip() {
        Log.d(TAG, "unityAdCallback.onUnityAdSkip");
        if (unityAdCallback != null) {
            unityAdCallback.onUnityAdSkip();
        }
    }

    @Override
    public void onUnityAdOpen() {
        Log.d(TAG, "unityAdCallback.onUnityAdOpen");
        if (unityAdCallback != null) {
            unityAdCallback.onUnityAdOpen();
        }
    }

    public UnityAdCallback getUnityAdCallback() {
        return unityAdCallback;
    }
}
