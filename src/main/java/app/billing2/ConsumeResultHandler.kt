/*
 * Handles the reply to a consume request for one purchase by dropping that purchase from the
 * shared purchases LiveData when the consume succeeded.
 */
package app.billing2

import app.iap.PurchaseAgent
import app.logging.Logger2
import app.ui.StringUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

class ConsumeResultHandler(
    private val manager: PlayStoreBillingManager,
    private val purchase: Purchase,
) : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode == 0) {
            val purchasesLiveData = PurchaseAgent.purchasesLiveData
            val purchases = purchasesLiveData.value ?: mutableListOf()
            // The list is changed in place and then assigned back so LiveData observers are
            // notified. If the purchase was not in the list, or the value was null and an empty
            // list was used, nothing is reassigned and observers are not woken.
            if (purchases.remove(purchase)) {
                purchasesLiveData.value = purchases
            }
            Logger2.forest.verbose("handleConsumablePurchasesAsync OK[${purchase.products}](${purchase.orderId})")
        } else {
            Logger2.Forest.verbose(StringUtils.concat("handleConsumablePurchasesAsync fail:", billingResult.debugMessage))
        }
    }
}
