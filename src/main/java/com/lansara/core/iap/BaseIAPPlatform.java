/*
 * Abstract base for an in-app purchase platform, kept as one process-wide instance that a subclass
 * registers through setInstance, next to a static config JSON. Subclasses implement
 * initialisation, product and owned-purchase queries, buying, confirming and activity-result
 * handling. Each of these reports back by passing a JSON string to a success or failure callback.
 * Each instance also keeps an Activity context, a ready flag and a record of the purchase in
 * progress.
 */
package com.lansara.core.iap;

import android.app.Activity;
import android.content.Intent;

import com.lansara.core.iap.inter.UnityIAPJsonCallback;

import org.json.JSONObject;

public abstract class BaseIAPPlatform {
    public static final Integer IAPBuyCode = 0x00010000;
    /**
     * Static, so it is shared by every platform instance; getConfigJson returns null until
     * setConfigJson has been called.
     */
    private static JSONObject configJson;
    private static BaseIAPPlatform instance;
    /**
     * Ties a product id to its success and failure callbacks; nothing in this class assigns it, so
     * it stays null until outside code sets it.
     */
    public DuringPurchaseObject duringPurchaseObject;

    public static void setConfigJson(JSONObject config)
    {
        configJson = config;
    };
    public static JSONObject getConfigJson()
    {
        return configJson ;
    };

    /**
     * Returns null until a subclass calls setInstance; a later setInstance call replaces the
     * earlier instance.
     */
    public static BaseIAPPlatform GetInstance(){
        return instance;
    }
    protected static void setInstance(BaseIAPPlatform iapPlatform){
        instance = iapPlatform;
    }

    /**
     * Defaults to false and changes only through setReady.
     */
    private boolean isReady;
    private Activity context;
    public Activity getContext(){
        return  context;
    }
    public void setContext(Activity context){
        this.context  = context;
    }
    public boolean isReady(){
        return isReady ;
    }
    public void setReady(boolean isReady){
        this.isReady = isReady;
    }

    /**
     * 初始化平台
     */
    public abstract void init(Activity context,UnityIAPJsonCallback onSuccess,UnityIAPJsonCallback onFailed);

    /**
     * 查询商品信息
     * @param productList 商品列表
     */
    public abstract void queryProducts(String productList,
                                       UnityIAPJsonCallback onSuccess, UnityIAPJsonCallback onFailed);

    /**
     * 查询未处理的购买信息
     * @param productType 产品类型，INAPP=内购，SUB=订阅
     */
    public abstract void queryObtainOwned(String productType, UnityIAPJsonCallback onSuccess,
                                        UnityIAPJsonCallback onFailed);

    /**
     * 购买商品
     * @param productId 商品id
     * @param developerPayload 自定义订单参数
     */
    public abstract void buyProduct(String productId,
                                    String developerPayload, UnityIAPJsonCallback onSuccess,
                                    UnityIAPJsonCallback onFailed);

    /**
     * 确认订单
     * @param orderObjectVal 订单信息的json string
     */
    public abstract void confirmPurchase(String orderObjectVal, UnityIAPJsonCallback onSuccess,
                                    UnityIAPJsonCallback onFailed);

    /**
     * 接受activity result
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     */
    public abstract void onActivityResult(int requestCode, int resultCode,Intent data);
}
