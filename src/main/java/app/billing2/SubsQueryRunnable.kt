/*
 * Handles a subscription purchase query during a restore. It reports the restore start once, then
 * acknowledges each purchase and runs AuthAddrCheck for it once the acknowledgment succeeds or if
 * it was already acknowledged. With no purchases it reports a restore failure instead.
 */
package app.billing2

import app.auth2.AuthAddrCheck
import app.iap.PurchaseAgent
import app.logging.Logger2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class SubsQueryRunnable(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>,
    private val manager: PlayStoreBillingManager,
) : Runnable {
    override fun run() {
        Logger2.Forest.verbose("onQueryPurchasesResponse, sub, result: $billingResult, purchases: $purchases")
        if (purchases.isNotEmpty()) {
            PurchaseAgent.subscriptionListener?.purchaseRestoreStart()
            purchases.forEach { purchase ->
                manager.acknowledgePurchase(purchase) { AuthAddrCheck(purchase, 1)() }
            }
        } else {
            PurchaseAgent.subscriptionListener?.purchaseRestoreFail()
        }
    }
}
