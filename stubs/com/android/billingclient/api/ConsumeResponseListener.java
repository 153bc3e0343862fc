// Stand-in for Google Play Billing (a billing service that needs the Play Store app, not rebuilt here).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
