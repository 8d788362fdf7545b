package app.billing2

import app.iap.PurchaseAgent
import app.logging.Logger2
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * The end of a billing flow, on the main thread: a bought product is acknowledged, kept and
 * checked by the server; a pending one, a cancel or an error only goes to the offer screen.
 */
class PurchasesUpdateTask(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val manager: PlayStoreBillingManager,
) : Runnable {
    override fun run() {
        val listener = PurchaseAgent.consumableListener
        Logger2.forest.verbose("onPurchasesUpdated, result: $billingResult, purchases: $purchases")
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> purchases?.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    listener?.purchaseProcess()
                    manager.acknowledgePurchase(purchase, AcknowledgeCallback(manager, purchase))
                } else {
                    listener?.onPurchasePending()
                }
            }
            BillingResponseCode.USER_CANCELED -> listener?.onPurchaseCancel()
            else -> listener?.onError(billingResult.responseCode)
        }
    }
}
