/*
 * Runs Google Play Billing purchases for the Unity side and answers every result as a JSON string.
 * init connects the BillingClient and sets the ready flag that each later call checks first.
 * Product lookups, owned-purchase queries and consumption answer their own callbacks directly. A
 * purchase instead keeps its callbacks in duringPurchaseObject until the billing listener,
 * onPurchasesUpdated, hands them the result. fail, answer and json build and send each reply,
 * skipping null callbacks.
 */
package com.lansara.platform.google.iap;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.lansara.core.iap.BaseIAPPlatform;
import com.lansara.core.iap.DuringPurchaseObject;
import com.lansara.core.iap.inter.UnityIAPJsonCallback;
import com.lansara.core.utils.JSONUtils;
import com.lansara.core.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Google Play Billing for the Unity side. Callbacks may be null; every failure answers
 * {"code":N,"msg":"..."} with Play Billing's response code.
 */
public class Trader extends BaseIAPPlatform {
    private static final String TAG = "Trader";
    /**
     * The single instance, made lazily by getInstance and also registered with the base class.
     */
    private static Trader instance;

    private BillingClient billingClient;

    public static synchronized Trader getInstance() {
        if (instance == null) {
            instance = new Trader();
            setInstance(instance);
        }
        return instance;
    }

    @Override
    public void init(Activity context, UnityIAPJsonCallback onSuccess, UnityIAPJsonCallback onFailed) {
        setContext(context);
        // Every purchase result, whichever call started it, arrives at onPurchasesUpdated through
        // this listener.
        billingClient = BillingClient.newBuilder(context).setListener(this::onPurchasesUpdated)
                .enablePendingPurchases().build();
        // The connection is made asynchronously, so calls made before setup finishes fail with not
        // ready.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any code other than OK leaves the platform not ready and answers onFailed with
                // that code.
                setReady(billingResult.getResponseCode() == BillingResponseCode.OK);
                if (isReady()) {
                    answer(onSuccess, json("code", BillingResponseCode.OK, "msg", "ok"));
                } else {
                    fail(onFailed, billingResult);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing here reconnects, so later calls answer not ready until init runs again.
                setReady(false);
            }
        });
    }

    /**
     * Answers a JSON array of the products the store knows among the comma-separated ids.
     */
    @Override
    public void queryProducts(String productList, UnityIAPJsonCallback onSuccess, UnityIAPJsonCallback onFailed) {
        if (!checkReady(onFailed)) {
            return;
        }
        // Ids are split on commas exactly as given, e.g. "gold,gems" asks for gold and gems. Ids
        // the store does not know are simply absent from the answer.
        querySkus(Arrays.asList(productList.split(",")), onFailed, skuDetailsList -> {
            JSONArray products = new JSONArray();
            for (SkuDetails details : skuDetailsList) {
                products.put(json("productId", details.getSku(), "title", details.getTitle(),
                        "price", details.getPrice()));
            }
            answer(onSuccess, products);
        });
    }

    @Override
    public void queryObtainOwned(String productType, UnityIAPJsonCallback onSuccess, UnityIAPJsonCallback onFailed) {
        if (!checkReady(onFailed)) {
            return;
        }
        // Only "SUB" selects subscriptions; any other value, null included, queries one-time
        // products.
        String skuType = "SUB".equals(productType) ? SkuType.SUBS : SkuType.INAPP;
        billingClient.queryPurchasesAsync(skuType, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() != BillingResponseCode.OK) {
                fail(onFailed, billingResult);
                return;
            }
            JSONArray owned = new JSONArray();
            for (Purchase purchase : purchases) {
                // Each owned purchase becomes the same object a purchase answers, including the
                // purchaseToken that confirmPurchase needs.
                owned.put(toJson(purchase));
            }
            answer(onSuccess, owned);
        });
    }

    /**
     * Launches the purchase flow; onPurchasesUpdated answers the kept DuringPurchaseObject.
     */
    @Override
    public void buyProduct(String productId, String developerPayload, UnityIAPJsonCallback onSuccess,
                           UnityIAPJsonCallback onFailed) {
        if (!checkReady(onFailed)) {
            return;
        }
        // Kept before the lookup so that failPurchase and onPurchasesUpdated can find the
        // callbacks. Starting a second purchase replaces the first one's object.
        duringPurchaseObject = new DuringPurchaseObject(productId, onSuccess, onFailed);
        querySkus(Collections.singletonList(productId), onFailed, skuDetailsList -> {
            // A product the store does not list answers ITEM_UNAVAILABLE through the kept object
            // and clears it.
            if (skuDetailsList.isEmpty()) {
                failPurchase(BillingResponseCode.ITEM_UNAVAILABLE, "unknown product");
                return;
            }
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0))
                    .setObfuscatedAccountId(developerPayload).build();
            BillingResult billingResult = billingClient.launchBillingFlow(getContext(), params);
            // An OK launch only means the flow opened; the outcome comes later through
            // onPurchasesUpdated.
            if (billingResult.getResponseCode() != BillingResponseCode.OK) {
                failPurchase(billingResult.getResponseCode(), billingResult.getDebugMessage());
            }
        });
    }

    @Override
    public void confirmPurchase(String orderObjectVal, UnityIAPJsonCallback onSuccess, UnityIAPJsonCallback onFailed) {
        if (!checkReady(onFailed)) {
            return;
        }
        // Invalid JSON or a missing key gives null here, which isEmpty rejects as DEVELOPER_ERROR.
        String token = JSONUtils.getString(JSONUtils.toJSONObject(orderObjectVal), "purchaseToken", null);
        if (StringUtils.isEmpty(token)) {
            fail(onFailed, BillingResponseCode.DEVELOPER_ERROR, "no purchaseToken");
            return;
        }
        // Consuming the purchase lets the same product be bought again; success answers
        // {"purchaseToken":token}.
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(),
                (billingResult, purchaseToken) -> {
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        answer(onSuccess, json("purchaseToken", purchaseToken));
                    } else {
                        fail(onFailed, billingResult);
                    }
                });
    }

    /**
     * Play Billing returns its results through its listener, not through activity results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancels and errors keep the store's code, e.g. USER_CANCELED. An OK result with no
        // purchases is answered on the failure side, with code OK.
        if (billingResult.getResponseCode() != BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
            failPurchase(billingResult.getResponseCode(), billingResult.getDebugMessage());
            return;
        }
        DuringPurchaseObject purchase = endPurchase();
        if (purchase != null) {
            // Only the first purchase in the list is answered.
            answer(purchase.getOnSuccess(), toJson(purchases.get(0)));
        }
    }

    private void failPurchase(int code, String msg) {
        DuringPurchaseObject purchase = endPurchase();
        if (purchase != null) {
            fail(purchase.getOnFailed(), code, msg);
        }
    }

    /**
     * Takes the kept object and clears it, so each purchase is answered at most once. A result
     * that arrives with none kept is logged and answered nowhere.
     */
    private DuringPurchaseObject endPurchase() {
        DuringPurchaseObject purchase = duringPurchaseObject;
        duringPurchaseObject = null;
        if (purchase == null) {
            Log.w(TAG, "purchase result with no purchase under way");
        }
        return purchase;
    }

    private interface SkuDetailsConsumer {
        void accept(List<SkuDetails> skuDetailsList);
    }

    private void querySkus(List<String> skus, UnityIAPJsonCallback onFailed, SkuDetailsConsumer consumer) {
        // Always asks for one-time products, so subscription ids are not found by this lookup.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                consumer.accept(skuDetailsList);
            } else {
                fail(onFailed, billingResult);
            }
        });
    }

    private boolean checkReady(UnityIAPJsonCallback onFailed) {
        // Reports SERVICE_DISCONNECTED when setup has not succeeded or the connection dropped.
        if (!isReady()) {
            fail(onFailed, BillingResponseCode.SERVICE_DISCONNECTED, "not ready");
        }
        return isReady();
    }

    private static JSONObject toJson(Purchase purchase) {
        // Uses only the purchase's first product id.
        return json("productId", purchase.getSkus().get(0), "purchaseToken", purchase.getPurchaseToken(),
                "orderId", purchase.getOrderId(),
                "developerPayload", purchase.getAccountIdentifiers().getObfuscatedAccountId());
    }

    private static void fail(UnityIAPJsonCallback onFailed, BillingResult billingResult) {
        fail(onFailed, billingResult.getResponseCode(), billingResult.getDebugMessage());
    }

    private static void fail(UnityIAPJsonCallback onFailed, int code, String msg) {
        answer(onFailed, json("code", code, "msg", msg));
    }

    private static void answer(UnityIAPJsonCallback callback, Object json) {
        // A null callback means no answer is wanted, so nothing is sent.
        if (callback != null) {
            callback.run(json.toString());
        }
    }

    /**
     * Takes keys and values in turn: json("code", 0, "msg", "ok") gives {"code":0,"msg":"ok"}. An
     * odd count throws ArrayIndexOutOfBoundsException, and org.json drops a key whose value is
     * null.
     */
    private static JSONObject json(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // org.json's checked exception, e.g. for a non-finite number, is rethrown unchecked so
            // callers need no try block.
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
