/*
 * Handles a finished billing setup: the response code goes to connectionState first; only for code
 * 0 does it request product details for all subscription and in-app ids through one
 * ProductDetailsQuery, run and drop any query queued before the connection, query purchases per
 * product type with separate handlers, and fetch the billing config.
 */
package app.billing

import app.billing2.PlayStoreBillingManager
import app.billing2.ProductDetailsQuery
import app.iap.PurchaseAgent
import app.logging.Logger2
import app.measurement2.BillingResultHandler
import billing.BillingResultForwarder
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Runs on the main thread once the billing connection is set up: records the state, then queries
 * every product, the pending query, the owned purchases and the billing config.
 */
class BillingRunnable(
    val kind: Int,
    private val billingManager: PlayStoreBillingManager,
    private val builtBillingResult: BillingResult,
) : Runnable {

    override fun run() {
        // Published for every result, failures included, so observers of connectionState also see
        // a failed setup.
        billingManager.playStoreConnectManager.connectionState.value = builtBillingResult.responseCode
        // Run the rest of logic only after a successful connection
        if (builtBillingResult.responseCode == 0) {
            // A set, so an id listed as both a subscription and an in-app product is queried once.
            val subIds = mutableSetOf<String>().apply {
                addAll(PurchaseAgent.subscriptionProductIds)
                addAll(PurchaseAgent.inAppProductIds)
            }
            val productDetailsQuery = ProductDetailsQuery(subIds)

            val billingClient = billingManager.playStoreBillingClient
            productDetailsQuery.queryProductDetails(billingClient)
            billingManager.pendingQuery?.queryProductDetails(billingClient)
            // Cleared after it runs, so a later call of run does not send the same pending query
            // again.
            billingManager.pendingQuery = null

            if (!billingClient.isReady) {
                Logger2.forest.debug("queryPurchasesAsync: BillingClient is not ready")
            } else {
                Logger2.forest.verbose("queryPurchasesAsync called")

                // Subscription purchases are queried only when subscriptions are supported; in-app
                // purchases are queried either way.
                if (billingManager.isSubscriptionSupported2()) {
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                        app.login.BillingResultHandler(billingManager)
                    )
                }

                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                    BillingResultForwarder(billingManager)
                )
            }

            // Query the billing config
            billingClient.getBillingConfigAsync(
                GetBillingConfigParams.newBuilder().build(),
                BillingResultHandler(3)
            )
        }
    }
}
