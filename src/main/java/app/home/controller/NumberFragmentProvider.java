/*
 * Runs one of two actions, chosen by an int type fixed at construction. Type 0 reads the target as
 * a HomeActivityController and returns its HomeFragment tagged "number", creating one if none
 * exists. Any other type reads the target as a Purchase, consumes it and returns Unit.
 */
package app.home.controller;

import java.util.Collections;

import app.billing2.PlayStoreBillingManager;
import app.calls.history.HomeFragment;
import app.iap.PurchaseAgent;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NumberFragmentProvider implements Function0 {
    public final int type;
    public final Object target;

    public NumberFragmentProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Fragment D = ((HomeActivityController) this.target).activity.getSupportFragmentManager().findFragmentByTag("number");
                HomeFragment homeFragment = D instanceof HomeFragment ? (HomeFragment) D : null;
                return homeFragment == null ? new HomeFragment() : homeFragment;
            default:
                // If no Play Store billing client is available yet, the purchase is left
                // unconsumed and Unit is still returned.
                PlayStoreBillingManager playStoreBillingManager = PurchaseAgent.INSTANCE.getPlayStoreBillingClient();
                if (playStoreBillingManager != null) {
                    playStoreBillingManager.consumePurchases(Collections.singletonList((Purchase) this.target));
                }
                return Unit.INSTANCE;
        }
    }
}
