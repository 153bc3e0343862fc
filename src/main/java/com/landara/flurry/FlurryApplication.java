/*
 * Application entry point that stores the app context for the helper classes and starts Flurry
 * analytics with the API key read from manifest meta-data.
 */
package com.landara.flurry;

import android.app.Application;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.landara.common.CommonUtils;

public class FlurryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before GetMetaData, which reads through the instance created here.
        CommonUtils.InitInstance(this);
        String FLURRY_API_KEY=CommonUtils.GetMetaData("flurry.sdk.API_KEY","");
        // Gives the session methods of FlurryUtils a context.
        FlurryUtils.context =this;
        new FlurryAgent.Builder().withDataSaleOptOut(false) //CCPA - Do Not Sell
                .withCaptureUncaughtExceptions(true) //自动捕获崩溃信息
                .withIncludeBackgroundSessionsInMetrics(true) //是否统计后台活动
                .withLogLevel(Log.VERBOSE) //展示调试信息
                .withLogEnabled(true)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, FLURRY_API_KEY);
    }
}
