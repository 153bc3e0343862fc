/*
 * Gives Unity one entry point to show and hide ads by config id. The id is mapped to an ad type
 * name through BaseAd, and a new instance of the matching class under
 * com.lansara.platform.<PLATFORM>.ads is created by reflection, initialised with the id and
 * callback, then told to load or hide. setAdCanShow turns ads off globally and hides every
 * configured ad marked removable. Errors reach the caller only through the optional callback, as
 * numeric codes.
 */
package com.lansara.shancunity;

import android.util.Log;

import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.JSONUtils;
import com.lansara.core.utils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONObject;

public class UnityAdHelper {

    private static final String TAG = UnityAdHelper.class.getSimpleName();

    private static UnityAdHelper instance = null;

    private UnityAdHelper() {
    }

    /**
     * Lazy singleton; synchronized so two threads calling it first at the same moment still share
     * one instance.
     */
    public static synchronized UnityAdHelper getInstance() {
        if (null == instance) {
            instance = new UnityAdHelper();
        }
        return instance;
    }

    /**
     * 展示广告
     *
     * @param unityAdCallback 回调(可为空）
     * @param adConfigId      广告配置id
     */
    public void showAd(String adConfigId, final UnityAdCallback unityAdCallback) {
        // With no platform set, the callback is not called either, so the caller is never told the
        // ad failed.
        if (StringUtils.isEmpty(ShancApp.PLATFORM)) {
            Log.e(TAG, "showAd fail, because platform is not set.");
            return;
        }
        Log.i(TAG, "UnityAdHelper.showAd start.............................");

        try {
            String adType = BaseAd.getAdType(adConfigId);
            // An id with no type in BaseAd's config returns quietly, also without calling the
            // callback.
            if (StringUtils.isEmpty(adType)) {
                return;
            }
            // A fresh ad object is built on every call, e.g. type "BannerAd" on platform "xx"
            // gives com.lansara.platform.xx.ads.BannerAd.
            Class<?> clz = Class
                    .forName("com.lansara.platform." + ShancApp.PLATFORM + ".ads." + adType);
            Object obj = clz.newInstance();
            Method mInit = clz.getMethod("init",String.class, UnityAdCallback.class);
            // init must run before loadAd on the same object, since the id and callback are passed
            // only to init.
            mInit.invoke(obj, adConfigId, unityAdCallback);

            Method m = clz.getMethod("loadAd");
            m.invoke(obj);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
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
     * 隐藏广告
     *
     * @param adConfigId 广告ID
     */
    public void removeAd(String adConfigId) {
        Log.i(TAG, "UnityAdHelper.hideAd start.............................");

        try {
            // Unlike showAd, there is no platform check; an empty PLATFORM makes the class lookup
            // fail and the error is only logged.
            String adType = BaseAd.getAdType(adConfigId);
            if (StringUtils.isEmpty(adType)) {
                return;
            }
            Class<?> clz = Class
                    .forName("com.lansara.platform." + ShancApp.PLATFORM + ".ads." + adType);
            Object obj = clz.newInstance();
            Method mInit = clz.getMethod("init",String.class, UnityAdCallback.class);
            mInit.invoke(obj, adConfigId, null);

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
     * 通知广告可展示
     *
     * @param canShow 可展示：ture，不可展示：false(内购）
     */
    public void setAdCanShow(boolean canShow) {
        BaseAd.setAdCanShow(canShow);
        if (!canShow) {
            // Only when ads are turned off, each top-level key of BaseAd.configJson is treated as
            // a config id. Ids whose entry has "removable": true are hidden, while non-object
            // entries and a missing flag (read as false) are skipped. Turning ads back on hides or
            // shows nothing.
            Iterator<String> it = BaseAd.configJson.keys();
            while (it.hasNext()) {
                // 获得key
                String key = it.next();
                JSONObject oneAdJson = JSONUtils.getJSONObject(BaseAd.configJson,key,null);
                if (oneAdJson != null) {
                    boolean removable = JSONUtils.getBoolean(oneAdJson,"removable",false);
                    if (removable) {
                        removeAd(key);
                        Log.i(TAG, "ShancActivity.initAdsLoop remove ad configId=" + key);
                    }
                }
            }
        }
    }

    @Deprecated
    public void setAdCantShow() {
        // Behaves the same as setAdCanShow(false).
        BaseAd.setAdCanShow(false);
        Iterator<String> it = BaseAd.configJson.keys();
        while (it.hasNext()) {
            // 获得key
            String key = it.next();
            JSONObject oneAdJson = JSONUtils.getJSONObject(BaseAd.configJson,key,null);
            if (oneAdJson != null) {
                boolean removable = JSONUtils.getBoolean(oneAdJson,"removable",false);
                if (removable) {
                    removeAd(key);
                    Log.i(TAG, "ShancActivity.initAdsLoop remove ad configId=" + key);
                }
            }
        }
    }
}
