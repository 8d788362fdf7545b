/*
 * A Runnable that carries one of two deferred tasks, selected by field a, which each constructor
 * fixes. Task 0 unpacks a pair and passes its two values, plus the stored exception, to n on h of
 * b's outer object. Task 1 logs an in-app purchase query result. For a non-empty purchase list, it
 * also notifies the subscription listener that purchases were found and acknowledges each purchase
 * through the billing manager.
 */
package g4

import android.util.Pair
import app.billing2.PlayStoreBillingManager
import callbacks.PurchaseCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.iap.PurchaseAgent
import app.logging.Logger2
class k0_2 : Runnable {

    // Selects which task run() performs
    @JvmField
    val a: Int
    @JvmField
    val b: Any?
    @JvmField
    val c: Any?
    @JvmField
    val d: Any?

    constructor(
        b: BillingResult?,
        list: List<Purchase?>?,
        d: PlayStoreBillingManager?
    ) {
        // The billing constructor selects task 1 and keeps the result, purchase list and manager
        // in b, c and d for run().
        a = 1
        this.b = b
        c = list
        this.d = d
    }

    constructor(
        b: o0_2.a_2?,
        c: Pair<*, *>?,
        d: Exception?,
    ) {
        // The pair constructor selects task 0, keeping the outer reference, the pair and the
        // exception.
        a = 0
        this.b = b
        this.c = c
        this.d = d
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any value other than 0 runs the billing branch.
        when (a) {
            0 -> {
                val h = (b as o0_2.a_2).`this$0`.h
                val pair = c as Pair<*, *>
                h.n(
                    pair.first as Int?,
                    pair.second as L4.p_2.b_2?,
                    d as Exception?
                )
            }

            else -> {
                val billingResult = (b as BillingResult?).toString()
                val purchases = c as List<Purchase?>?
                Logger2.forest.verbose(
                    "onQueryPurchasesResponse, inapp, result: $billingResult, purchases: $purchases"
                )

                // A null purchase list throws here, and a null entry throws at the next step; an
                // empty list only produces the log line.
                if (purchases!!.isNotEmpty()) {
                    PurchaseAgent.subscriptionListener?.onPurchasesFound()

                    for (purchase in purchases) {
                        val callback = PurchaseCallback(purchase!!, 2)
                        (d as PlayStoreBillingManager).acknowledgePurchase(purchase, callback)
                    }
                }
            }
        }
    }
}
