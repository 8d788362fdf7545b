package billing

import app.billing2.InAppQueryRunnable
import app.billing2.PlayStoreBillingManager
import app.purchases.PurchasesResultListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class BillingResultForwarder(val handler: Any) : PurchasesResultListener {

    override fun onQueryResult(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        // The smart cast makes handler usable as PlayStoreBillingManager; any other type throws
        // ClassCastException here.
        handler as PlayStoreBillingManager
        // The result is queued on the manager's mainHandler instead of being handled inside this
        // callback.
        handler.mainHandler.post(InAppQueryRunnable(billingResult, purchases, handler))
    }
}
