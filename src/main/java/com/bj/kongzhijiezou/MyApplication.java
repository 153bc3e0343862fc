/*
 * Sets up the app at startup in three steps, all through inherited ShancApp methods: it forces
 * landscape mode, hands the "google" platform a JSON ad configuration along with ShancActivity as
 * the activity class, and starts UMeng analytics with an app key.
 */
package com.bj.kongzhijiezou;

import android.util.Log;

import com.lansara.shancunity.ShancActivity;
import com.lansara.shancunity.ShancApp;

public class MyApplication extends ShancApp {
    private static final String TAG = "MyApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // 横屏为true
        setLandscape(true);

        // 初始化所使用的平台及广告配置
        String platformConfig = "{\"sc_ad_config\":{\"sc_default_splash\":{\"platform_ad\":\"splash\"},\"BANNER_01\":{\"loop\":true,\"platform_ad\":\"banner_01\",\"position\":\"bottom\",\"refresh\":30,\"delay\":5,\"width\":0,\"removable\":true},\"NATIVE_01\":{\"loop\":false,\"platform_ad\":\"native_01\",\"position\":\"top\",\"closable\":\"show_and_close\",\"refresh\":30,\"delay\":20,\"show_percent\":40,\"removable\":true},\"REWARD_01\":{\"loop\":false,\"platform_ad\":\"reward_01\"}},\"platform_ads\":{\"banner_01\":{\"ad_id\":\"YOUR_BANNER_AD_UNIT_ID\",\"type\":\"Banner\"},\"native_01\":{\"ad_id\":\"YOUR_NATIVE_AD_UNIT_ID\",\"type\":\"Native\"},\"interstitial_01\":{\"ad_id\":\"\",\"type\":\"Interstitial\"},\"reward_01\":{\"ad_id\":\"YOUR_REWARD_AD_UNIT_ID\",\"type\":\"Reward\"},\"splash\":{\"ad_id\":\"YOUR_SPLASH_AD_UNIT_ID\",\"type\":\"Splash\"}},\"platform_info\":{\"app_id\":\"YOUR_ADMOB_APP_ID\"}}";
        // Each sc_ad_config entry names an entry under platform_ads through its platform_ad key,
        // and that entry holds the ad_id and type. BaseAd.init and BaseAd.getAdType follow this
        // same chain. For example, REWARD_01 leads to reward_01, whose type is Reward.
        initPlatform("google", platformConfig, ShancActivity.class);

        // 初始化友盟统计
        initUMeng("YOUR_UMENG_APPKEY");

        Log.i(TAG, "ShancApp BuildConfig.isDevelop=false");
        Log.i(TAG, "ShancApp BuildConfig.isStaging=false");
    }
}
