// Stand-in for Google Play Billing (a billing service that needs the Play Store app, not rebuilt here):
// it answers unpaid. It knows no products until a test adds some, a purchase flow ends as cancelled
// by the user, and only a test's own call makes the next purchase complete as paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    private static final Map<String, SkuDetails> products = new HashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean nextPurchasePaid;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** For tests: the store sells this product. */
    public static void addTestProduct(String sku, String type, String title, String price) {
        products.put(sku, new SkuDetails(sku, type, title, price));
    }

    /** For tests: the next purchase flow completes as paid. */
    public static void payNextPurchase() {
        nextPurchasePaid = true;
    }

    /**
     * The context is ignored here, unlike in the library, whose client uses it to reach the
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports setup as OK before returning; the library connects to the billing service and
        // reports later.
        stateListener.onBillingSetupFinished(ok());
    }

    /**
     * Answers before returning, where the library answers asynchronously.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails details = products.get(sku);
            if (details != null && details.getType().equals(params.type)) {
                found.add(details);
            }
        }
        responseListener.onSkuDetailsResponse(ok(), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!nextPurchasePaid) {
            // The listener hears the result before this returns; the library shows the purchase
            // screen and reports when the user is done.
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "cancelled by the user"), null);
            return ok();
        }
        nextPurchasePaid = false;
        Purchase purchase = new Purchase(params.skuDetails, UUID.randomUUID().toString(),
                "GPA." + UUID.randomUUID(), new AccountIdentifiers(params.obfuscatedAccountId));
        owned.add(purchase);
        listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        return ok();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean consumed = owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
        responseListener.onConsumeResponse(consumed ? ok()
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "item not owned"), params.purchaseToken);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.skuDetails.getType().equals(skuType)) {
                found.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(ok(), found);
    }
}
