// Stand-in for Google Play Billing (a billing service that needs the Play Store app, not rebuilt here).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    final SkuDetails skuDetails;
    private final String purchaseToken;
    private final String orderId;
    private final AccountIdentifiers accountIdentifiers;

    /**
     * Built from fields here; the library builds a purchase from its JSON and signature.
     */
    Purchase(SkuDetails skuDetails, String purchaseToken, String orderId, AccountIdentifiers accountIdentifiers) {
        this.skuDetails = skuDetails;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.accountIdentifiers = accountIdentifiers;
    }

    public List<String> getSkus() {
        return Collections.singletonList(skuDetails.getSku());
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }
}
