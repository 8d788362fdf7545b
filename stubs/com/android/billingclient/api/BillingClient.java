// Stand-in for com.android.billingclient.api.BillingClient (Play Billing is not served by Maven
// Central here). It connects at once, answers product queries from the catalogue below, owns no
// purchases, and ends every purchase flow with USER_CANCELED: nothing is ever paid. Only test code
// may set testPurchaseFlow to answer a flow with a purchase; no main code sets it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    /** Test-only hook: answers a purchase flow with a purchase; null (always, in the app) means the user cancels. */
    public interface TestPurchaseFlow {
        Purchase onPurchaseFlow(ProductDetails productDetails, String offerToken);
    }

    public static volatile TestPurchaseFlow testPurchaseFlow;

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String PRODUCT_DETAILS = "fff";
    }

    private static final String USD = "USD";
    /**
     * Prices are micros of USD, as the micros parameters take them (6_990_000L is 6.99); unlike
     * Play, which prices products by the account's country and currency, every product here has
     * one fixed USD price.
     */
    private static final List<ProductDetails> CATALOGUE = Arrays.asList(
            subscription("sub_us_ca_1",
                    plan("sub-us-ca-weekly-1", 6_990_000L, "P1W"),
                    offer("sub-us-ca-weekly-1", "week-3-day-free-trial", 6_990_000L, "P1W", 0L, "P3D"),
                    plan("sub-us-ca-monthly-1", 19_990_000L, "P1M"),
                    offer("sub-us-ca-monthly-1", "month-3-day-free-trial", 19_990_000L, "P1M", 0L, "P3D"),
                    plan("sub-us-ca-yearly-1", 89_990_000L, "P1Y"),
                    offer("sub-us-ca-yearly-1", "year-3-day-free-trial", 89_990_000L, "P1Y", 0L, "P3D"),
                    offer("sub-us-ca-yearly-1", "year-3-day-promotion", 89_990_000L, "P1Y", 990_000L, "P3D"),
                    plan("sub-us-ca-yearly-discount-1", 59_990_000L, "P1Y"),
                    offer("sub-us-ca-yearly-discount-1", "year-3-day-free-trial", 59_990_000L, "P1Y", 0L, "P3D"),
                    plan("sub-us-ca-yearly-discount-final-1", 49_990_000L, "P1Y"),
                    plan("sub-us-ca-weekly-promo-1", 6_990_000L, "P1W"),
                    offer("sub-us-ca-weekly-promo-1", "first-week-promotion", 6_990_000L, "P1W", 990_000L, "P1W"),
                    plan("sub-us-ca-weekly-promo-temp-1", 6_990_000L, "P1W"),
                    offer("sub-us-ca-weekly-promo-temp-1", "week-3-day-promotion-temp", 6_990_000L, "P1W", 490_000L, "P3D")),
            subscription("sub_us_ca_2",
                    plan("sub-us-ca-fixed-weekly-2", 7_990_000L, "P1W"),
                    plan("sub-us-ca-monthly-2", 21_990_000L, "P1M"),
                    plan("sub-us-ca-yearly-2", 99_990_000L, "P1Y"),
                    plan("sub-us-ca-weekly-promo-2", 7_990_000L, "P1W"),
                    offer("sub-us-ca-weekly-promo-2", "first-week-promotion", 7_990_000L, "P1W", 990_000L, "P1W")),
            subscription("sub_us_ca_3",
                    plan("sub-us-ca-weekly-3", 8_990_000L, "P1W"),
                    plan("sub-us-ca-monthly-3", 24_990_000L, "P1M"),
                    plan("sub-us-ca-yearly-3", 109_990_000L, "P1Y"),
                    plan("sub-us-ca-weekly-promo-3", 8_990_000L, "P1W"),
                    offer("sub-us-ca-weekly-promo-3", "first-week-promotion", 8_990_000L, "P1W", 990_000L, "P1W")),
            oneTime("pur_c_small_packs", "Small credit pack", 1_990_000L),
            oneTime("pur_c_standard_packs", "Standard credit pack", 4_990_000L),
            oneTime("pur_c_large_packs", "Large credit pack", 9_990_000L),
            oneTime("pur_c_huge_packs", "Huge credit pack", 19_990_000L),
            oneTime("pur_c_mega_packs", "Mega credit pack", 29_990_000L),
            oneTime("pur_c_gigantic_packs", "Gigantic credit pack", 49_990_000L),
            oneTime("pur_c_compare_packs", "Credit pack", 9_990_000L),
            oneTime("pur_c_promotion2_packs", "Promotion credit pack", 2_990_000L),
            oneTime("pur_c_change_number", "Change number", 2_990_000L));

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(context, listener);
        }
    }

    public synchronized boolean isReady() {
        return ready;
    }

    /**
     * Unlike the real client, which binds to the Play service first, this client is ready before
     * the method returns, so isReady holds even before onBillingSetupFinished runs, and setup
     * never fails.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (this) {
            ready = true;
        }
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public synchronized void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        // Only these two features answer OK; any other feature gets DEVELOPER_ERROR here,
        // including ones the real library defines and Play may support.
        return FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.PRODUCT_DETAILS.equals(feature)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.DEVELOPER_ERROR, "Unknown feature sent to isFeatureSupported: " + feature);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!isReady()) {
            main.post(() -> responseListener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        // The catalogue is fixed: a product is found only if both its ID and its type match an
        // entry, and any other product is left out without an error.
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : CATALOGUE) {
                if (details.getProductId().equals(product.productId) && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!isReady()) {
            main.post(() -> responseListener.onQueryPurchasesResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>()));
            return;
        }
        // owned belongs to this instance and starts empty, so a new client reports no purchases,
        // unlike Play, which returns the account's purchases to any client; only flows that
        // testPurchaseFlow answers add to it.
        List<Purchase> found = new ArrayList<>();
        synchronized (this) {
            for (Purchase purchase : owned) {
                if (params.productType.equals(typeOf(purchase))) {
                    found.add(purchase);
                }
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult disconnected = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
            main.post(() -> listener.onPurchasesUpdated(disconnected, null));
            return disconnected;
        }
        // Only the first product in the params is bought, and the activity is never used; the real
        // client shows Play's purchase screen over that activity.
        BillingFlowParams.ProductDetailsParams wanted = params.productDetailsParamsList.get(0);
        TestPurchaseFlow flow = testPurchaseFlow;
        Purchase purchase = flow != null ? flow.onPurchaseFlow(wanted.productDetails, wanted.offerToken) : null;
        if (purchase == null) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        } else {
            synchronized (this) {
                owned.add(purchase);
            }
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        }
        return result(BillingResponseCode.OK, "");
    }

    /** The billing country is the device's country, as Play takes it from the account's region. */
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener responseListener) {
        if (!isReady()) {
            main.post(() -> responseListener.onBillingConfigResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), null));
            return;
        }
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        main.post(() -> responseListener.onBillingConfigResponse(result(BillingResponseCode.OK, ""), new BillingConfig(country)));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Acknowledging only rewrites the stored purchase's JSON so that acknowledged is true;
        // nothing is sent to Play, and a token not in owned gives ITEM_NOT_OWNED.
        BillingResult answer = replaceOwned(params.purchaseToken, false);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult answer = replaceOwned(params.purchaseToken, true);
        main.post(() -> responseListener.onConsumeResponse(answer, params.purchaseToken));
    }

    /** Marks the owned purchase with this token acknowledged, or drops it when consumed. */
    private synchronized BillingResult replaceOwned(String token, boolean consume) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        for (int i = 0; i < owned.size(); i++) {
            Purchase purchase = owned.get(i);
            if (purchase.getPurchaseToken().equals(token)) {
                if (consume) {
                    owned.remove(i);
                } else {
                    try {
                        JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                        owned.set(i, new Purchase(json.toString(), purchase.getSignature()));
                    } catch (Exception e) {
                        return result(BillingResponseCode.ERROR, e.getMessage());
                    }
                }
                return result(BillingResponseCode.OK, "");
            }
        }
        return result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
    }

    private static String typeOf(Purchase purchase) {
        for (ProductDetails details : CATALOGUE) {
            if (purchase.getProducts().contains(details.getProductId())) {
                return details.getProductType();
            }
        }
        return ProductType.INAPP;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static ProductDetails oneTime(String productId, String name, long micros) {
        return new ProductDetails(productId, ProductType.INAPP, name, name,
                new ProductDetails.OneTimePurchaseOfferDetails(micros, USD), null);
    }

    private static ProductDetails subscription(String productId, ProductDetails.SubscriptionOfferDetails... offers) {
        return new ProductDetails(productId, ProductType.SUBS, "Number subscription", "Second phone number", null,
                Arrays.asList(offers));
    }

    private static ProductDetails.SubscriptionOfferDetails plan(String basePlanId, long micros, String period) {
        return new ProductDetails.SubscriptionOfferDetails(basePlanId, null, token(basePlanId, null), new ArrayList<>(),
                new ProductDetails.PricingPhases(Collections.singletonList(
                        new ProductDetails.PricingPhase(micros, USD, period, 0, 1))));
    }

    private static ProductDetails.SubscriptionOfferDetails offer(String basePlanId, String offerId, long micros,
                                                                 String period, long introMicros, String introPeriod) {
        return new ProductDetails.SubscriptionOfferDetails(basePlanId, offerId, token(basePlanId, offerId),
                Collections.singletonList(offerId),
                new ProductDetails.PricingPhases(Arrays.asList(
                        new ProductDetails.PricingPhase(introMicros, USD, introPeriod, 1, 2),
                        new ProductDetails.PricingPhase(micros, USD, period, 0, 1))));
    }

    private static String token(String basePlanId, String offerId) {
        // Offer tokens are name-based UUIDs of the base plan and offer IDs, so they are the same
        // on every run, where Play issues opaque tokens; a base plan on its own hashes
        // "<basePlanId>/null".
        return UUID.nameUUIDFromBytes((basePlanId + "/" + offerId).getBytes()).toString();
    }
}
