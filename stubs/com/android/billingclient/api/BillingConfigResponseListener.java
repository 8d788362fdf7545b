// Stand-in for com.android.billingclient.api. BillingConfigResponseListener (Play Billing is not served by Maven Central here).
package com.android.billingclient.api;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult billingResult, BillingConfig billingConfig);
}
