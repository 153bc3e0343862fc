/*
 * Holds a product id together with the success and failure callbacks given when a purchase starts;
 * all three are set only in the constructor and are read back through getters.
 */
package com.lansara.core.iap;

import com.lansara.core.iap.inter.UnityIAPJsonCallback;

public class DuringPurchaseObject {
    private String productId;
    private UnityIAPJsonCallback onSuccess;
    private UnityIAPJsonCallback onFailed;

    public DuringPurchaseObject(String productId, UnityIAPJsonCallback onSuccess, UnityIAPJsonCallback onFailed) {
        this.productId = productId;
        this.onSuccess = onSuccess;
        this.onFailed = onFailed;
    }

    public UnityIAPJsonCallback getOnFailed() {
        return onFailed;
    }

    public UnityIAPJsonCallback getOnSuccess() {
        return onSuccess;
    }

    public String getProductId() {
        return productId;
    }
}
