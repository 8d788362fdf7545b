/*
 * A Runnable with two tasks chosen by a. Task 0 passes a pair's two values to g on h of b's outer
 * object. Any other value handles a billing connection result. It first records the response code
 * on the connection state. Only on response code 0 (OK) does it query product details for every
 * subscription and in-app id, run and clear any pending query, query purchases if the client is
 * ready, and finally request the billing config.
 */
package g4

import android.util.Pair
import app.billing2.PlayStoreBillingManager
import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.QueryPurchasesParams
import app.measurement2.BillingResultHandler
import app.iap.PurchaseAgent
import billing.BillingResultForwarder
import app.logging.Logger2
import purchases.PurchasesResponseHandler

class n0_2(
    // Selects which task run() performs
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val h = (b as o0_2.a_2).`this$0`.h
                val pair = c as Pair<*, *>
                h.g(
                    pair.first as Int?,
                    pair.second as L4.p_2.b_2?
                )
            }

            else -> {
                val billingManager = b as PlayStoreBillingManager
                val builtBillingResult = c as BillingResult
                // The state is updated for every response code, before the success check, so
                // failed connections are recorded as well.
                billingManager.connectManager.connectionState.update(builtBillingResult.responseCode)
                // Run the rest of logic only after a successful connection
                if (builtBillingResult.responseCode == 0) {
                    // Collecting into a set means an id listed as both subscription and in-app is
                    // queried only once.
                    val subIds = mutableSetOf<String>().apply {
                        addAll(PurchaseAgent.subscriptionProductIds)
                        addAll(PurchaseAgent.inAppProductIds)
                    }
                    val productDetailsQuery = ProductDetailsQuery(subIds)

                    val billingClient = billingManager.playStoreBillingClient
                    productDetailsQuery.queryProductDetails(billingClient)
                    // Runs any pending product query against the now-connected client, then clears
                    // it so a later successful connection does not run it again.
                    billingManager.pendingQuery?.queryProductDetails(billingClient)
                    billingManager.pendingQuery = null

                    // When isReady is false, no purchases are queried and only a debug line is
                    // logged; the billing config step below checks isReady again.
                    if (!billingClient.isReady) {
                        Logger2.forest.debug("queryPurchasesAsync: BillingClient is not ready")
                    } else {
                        Logger2.forest.verbose("queryPurchasesAsync called")

                        // Subscription purchases are queried only when the manager reports
                        // support, while in-app purchases are queried whenever the client is
                        // ready.
                        if (billingManager.isSubscriptionSupported2()) {
                            billingClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                                app.login.BillingResultHandler(billingManager)
                            )
                        }

                        // In-app purchase results go to BillingResultForwarder, separately from
                        // the subscription handler above.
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
    }
}
