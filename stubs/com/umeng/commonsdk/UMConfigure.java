// Stand-in for UMeng analytics (its package cannot run on the JVM): it keeps the app key and
// channel it was given in the "umeng" preferences.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appkey, String channel) {
        init(context, appkey, channel, DEVICE_TYPE_PHONE, null);
    }

    /**
     * Only stores key and channel; reports nothing.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        context.getSharedPreferences("umeng", 0).edit()
                .putString("appkey", appkey).putString("channel", channel).apply();
    }
}
