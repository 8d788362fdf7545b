/*
 * Runs after an in-app purchase query and asks the manager to acknowledge each returned purchase,
 * passing an AcknowledgeCallback built for it. An empty list only produces the log line.
 */
package app.billing2

import app.logging.Logger2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class InAppQueryRunnable(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>,
    private val manager: PlayStoreBillingManager,
) : Runnable {
    override fun run() {
        Logger2.Forest.verbose("onQueryPurchasesResponse, inapp, result: $billingResult, purchases: $purchases")
        if (purchases.isNotEmpty()) {
            purchases.forEach { purchase ->
                manager.acknowledgePurchase(purchase, AcknowledgeCallback(manager, purchase))
            }
        }
    }
}
