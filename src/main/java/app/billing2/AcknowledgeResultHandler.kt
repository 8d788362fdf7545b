/*
 * Receives the Play Billing reply to an acknowledge request for one purchase. It runs the caller's
 * follow-up only when the request succeeded.
 */
package app.billing2

import app.logging.Logger2
import app.ui.StringUtils
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class AcknowledgeResultHandler(
    private val purchase: Purchase,
    private val onAcknowledged: () -> Unit,
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Code 0 is the library's OK. Any other result is only logged, so onAcknowledged never
        // runs for that purchase.
        if (billingResult.responseCode == 0) {
            Logger2.forest.verbose("acknowledgePurchasesAsync response is OK. ${purchase.products}")
            onAcknowledged()
        } else {
            Logger2.Forest.verbose(StringUtils.concat("acknowledgePurchasesAsync response is ", billingResult.debugMessage))
        }
    }
}
