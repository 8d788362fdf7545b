package app.billing2

import app.iap.PurchaseAgent
import com.android.billingclient.api.Purchase

/**
 * Once a one-time purchase is acknowledged: keep it and have the server check it.
 */
class AcknowledgeCallback(
    private val manager: PlayStoreBillingManager,
    private val purchase: Purchase,
) : () -> Unit {
    override fun invoke() {
        PlayStoreBillingManager.addToCachedPurchases(purchase)
        PurchaseAgent.processLatestPurchase(purchase, false)
    }
}
