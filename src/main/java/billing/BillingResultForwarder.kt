/*
 * Hands a purchases-query result to the billing manager by posting an InAppQueryRunnable onto that
 * manager's main handler.
 */
package billing

import app.billing2.InAppQueryRunnable
import app.billing2.PlayStoreBillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class BillingResultForwarder(val handler: Any) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Smart-casts handler for the next line; any other handler type throws ClassCastException
        // here.
        handler as PlayStoreBillingManager
        handler.mainHandler.post(InAppQueryRunnable(billingResult, purchases, handler))
    }
}
