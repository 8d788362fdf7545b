// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing is not served by Maven Central here).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
