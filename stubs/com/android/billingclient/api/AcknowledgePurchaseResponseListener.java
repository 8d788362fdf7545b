// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing is not served by Maven Central here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
