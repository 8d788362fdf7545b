// Stand-in for com.android.billingclient.api. BillingConfig (Play Billing is not served by Maven Central here).
package com.android.billingclient.api;

public final class BillingConfig {
    private final String countryCode;

    BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
