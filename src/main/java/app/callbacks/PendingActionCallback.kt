package app.callbacks

import app.iap.PurchaseAgent

/**
 * Billing work queued until the billing client exists; kind 1 restores the purchases.
 */
class PendingActionCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> PurchaseAgent.playStoreBillingClient?.restorePurchases()
        }
    }
}
