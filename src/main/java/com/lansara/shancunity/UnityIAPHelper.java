/*
 * Forwards in-app purchase requests to a platform-specific Trader class that is found by
 * reflection at call time. Each public method does the same thing. It checks ShancApp.PLATFORM,
 * loads the Trader class for that platform and gets its singleton through a static getInstance. It
 * then looks up the method with the same name and parameter types and passes the caller's
 * arguments and callbacks through unchanged. Results reach the caller only through the callbacks,
 * and every reflection or Trader failure is logged and swallowed, so nothing is returned or
 * rethrown.
 */
package com.lansara.shancunity;

import android.app.Activity;
import android.util.Log;

import com.lansara.core.iap.inter.UnityIAPJsonCallback;
import com.lansara.core.utils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds no state of its own; the only shared value is the lazily created singleton below.
 */
public class UnityIAPHelper {
    private static final String TAG = UnityIAPHelper.class.getSimpleName();

    private static UnityIAPHelper instance;
    private UnityIAPHelper(){}

    /**
     * Synchronized so that concurrent first calls cannot each create a separate instance.
     */
    public static synchronized UnityIAPHelper getInstance() {
        if (instance == null) {
            instance = new UnityIAPHelper();
        }
        return instance;
    }

    /**
     * Passes the activity and both callbacks to Trader.init. When StringUtils.isEmpty reports
     * PLATFORM as empty, nothing is loaded or forwarded.
     */
    public void init(Activity activity, UnityIAPJsonCallback purchaseCallBack, UnityIAPJsonCallback consumeCallBack) {
        if(StringUtils.isEmpty(ShancApp.PLATFORM)) {
            Log.e(TAG, "showAd fail, because platform is not set.");
            return;
        }

        Log.i(TAG, "UnityIAPHelper.init start.............................");

        try {
            // The class name is built at runtime from ShancApp.PLATFORM, so the platform's Trader
            // must live at com.lansara.platform.<PLATFORM>.iap.Trader; a mismatch raises
            // ClassNotFoundException, which is only logged below.
            Class<?> clazz = Class.forName("com.lansara.platform." + ShancApp.PLATFORM + ".iap.Trader");

            // The no-argument getInstance is invoked with a null receiver, which works only if it
            // is static. An instance method would throw NullPointerException, which the generic
            // catch below logs.
            Method methodGetInstance = clazz.getMethod("getInstance");
            Object objectTraderPlatform = methodGetInstance.invoke(null);
            
            // The lookup needs these exact declared parameter types. For example, a Trader.init
            // declared with an Activity subclass would not match, and the NoSuchMethodException
            // would only be logged.
            Method methodInit = clazz.getMethod("init", Activity.class, UnityIAPJsonCallback.class, UnityIAPJsonCallback.class);
            methodInit.invoke(objectTraderPlatform, activity, purchaseCallBack, consumeCallBack);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        // Logged after both success and a caught failure, so this line does not mean the Trader
        // call worked.
        Log.i(TAG, "UnityIAPHelper.init end！！！！！！！！！！！！！！！！！！");
    }

    /**
     * productIds arrive as one String and are passed on as is; any format is left to
     * Trader.queryProducts.
     */
    public void queryProducts(String productIds, UnityIAPJsonCallback callback, UnityIAPJsonCallback errorCallback) {
        if (StringUtils.isEmpty(ShancApp.PLATFORM)) {
            Log.e(TAG, "showAd fail, because platform is not set.");
            return;
        }

        Log.i(TAG, "UnityIAPHelper.queryProducts start.............................");

        try {
            // The class lookup and getInstance call are repeated on every request, because no
            // Class or Method object is cached.
            Class<?> clazz = Class.forName("com.lansara.platform." + ShancApp.PLATFORM + ".iap.Trader");

            Method methodGetInstance = clazz.getMethod("getInstance");
            Object objectTraderPlatform = methodGetInstance.invoke(null);

            Method methodQueryProduct = clazz.getMethod("queryProducts", String.class, UnityIAPJsonCallback.class, UnityIAPJsonCallback.class);
            methodQueryProduct.invoke(objectTraderPlatform, productIds, callback, errorCallback);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        Log.i(TAG, "UnityIAPHelper.queryProducts end！！！！！！！！！！！！！！！！！！");
    }

    /**
     * Forwards all four arguments in the same order to Trader.buyProduct, leaving developerPayload
     * untouched.
     */
    public void buyProduct(String productId, String developerPayload, UnityIAPJsonCallback purchaseCallback, UnityIAPJsonCallback errorCallback) {
        if (StringUtils.isEmpty(ShancApp.PLATFORM)) {
            Log.e(TAG, "showAd fail, because platform is not set.");
            return;
        }

        Log.i(TAG, "UnityIAPHelper.buyProduct start.............................");

        try {
            Class<?> clazz = Class.forName("com.lansara.platform." + ShancApp.PLATFORM + ".iap.Trader");

            Method methodGetInstance = clazz.getMethod("getInstance");
            Object objectTraderPlatform = methodGetInstance.invoke(null);

            Method methodBuy = clazz.getMethod("buyProduct", String.class, String.class, UnityIAPJsonCallback.class, UnityIAPJsonCallback.class);
            methodBuy.invoke(objectTraderPlatform, productId, developerPayload, purchaseCallback, errorCallback);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        Log.i(TAG, "UnityIAPHelper.buyProduct end！！！！！！！！！！！！！！！！！！");
    }

    /**
     * Passes the token unchanged to Trader.confirmPurchase, with the same early return and logging
     * rules as the other methods.
     */
    public void confirmPurchase(String token, UnityIAPJsonCallback callback, UnityIAPJsonCallback errorCallback) {
        if (StringUtils.isEmpty(ShancApp.PLATFORM)) {
            Log.e(TAG, "showAd fail, because platform is not set.");
            return;
        }

        Log.i(TAG, "UnityIAPHelper.confirmPurchase start.............................");

        try {
            Class<?> clazz = Class.forName("com.lansara.platform." + ShancApp.PLATFORM + ".iap.Trader");

            Method methodGetInstance = clazz.getMethod("getInstance");
            Object objectTraderPlatform = methodGetInstance.invoke(null);

            Method methodConfirmPurchase = clazz.getMethod("confirmPurchase", String.class, UnityIAPJsonCallback.class, UnityIAPJsonCallback.class);
            methodConfirmPurchase.invoke(objectTraderPlatform, token, callback, errorCallback);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        Log.i(TAG, "UnityIAPHelper.confirmPurchase end！！！！！！！！！！！！！！！！！！");
    }

    /**
     * productType is forwarded as a plain String to Trader.queryObtainOwned; this class does not
     * validate it.
     */
    public void queryObtainOwned(String productType, UnityIAPJsonCallback callback, UnityIAPJsonCallback errorCallback) {
        if (StringUtils.isEmpty(ShancApp.PLATFORM)) {
            Log.e(TAG, "showAd fail, because platform is not set.");
            return;
        }

        Log.i(TAG, "UnityIAPHelper.queryObtainOwned start.............................");

        try {
            Class<?> clazz = Class.forName("com.lansara.platform." + ShancApp.PLATFORM + ".iap.Trader");

            Method methodGetInstance = clazz.getMethod("getInstance");
            Object objectTraderPlatform = methodGetInstance.invoke(null);

            Method methodQueryObtainOwned = clazz.getMethod("queryObtainOwned", String.class, UnityIAPJsonCallback.class, UnityIAPJsonCallback.class);
            methodQueryObtainOwned.invoke(objectTraderPlatform, productType, callback, errorCallback);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException>>" + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        Log.i(TAG, "UnityIAPHelper.queryObtainOwned end！！！！！！！！！！！！！！！！！！");
    }

}
