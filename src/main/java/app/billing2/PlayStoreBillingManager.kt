/*
 * Owns the Play Billing client and is its listener for setup, disconnects and purchase updates.
 * Setup and purchase-update results are posted to the main looper, so their follow-up work runs on
 * the main thread. The public methods acknowledge, consume, launch purchases, restore purchases
 * and run product detail queries, and async replies come back through handler objects in this
 * package. playStoreBillingClient is lateinit and must be assigned before any method that touches
 * it is called, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.billing2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.app.Activity
import app.billing.BillingRunnable
import app.billingresult.BillingResponseCodes
import app.iap.PurchaseAgent
import app.login.BillingResultHandler
import billing.BillingResultForwarder
import app.logging.Logger2
import app.ui.StringUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams

class PlayStoreBillingManager(
    context: Context,
    val playStoreConnectManager: BillingConnectionHolder,
) : PurchasesUpdatedListener, BillingClientStateListener {
    lateinit var playStoreBillingClient: BillingClient

    /**
     * Holds a product details query that was asked for while the client was not ready. A later
     * request replaces an earlier one, so only the latest is kept.
     */
    var pendingQuery: ProductDetailsQuery? = null
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // Puts newPurchase at the end of a copy of the shared purchase list, removing any equal
        // entry first so it appears once. For example, [A, B] plus A gives [B, A], and a null list
        // gives [A]. Assigning the copy notifies LiveData observers.
        fun addToCachedPurchases(newPurchase: Purchase) {
            val list = (PurchaseAgent.purchasesLiveData.value?.toMutableList()
                ?: mutableListOf()).apply {
                remove(newPurchase)
                add(newPurchase)
            }
            PurchaseAgent.purchasesLiveData.value = list
        }
    }

    fun acknowledgePurchase(purchase: Purchase, callback: () -> Unit) {
        // A purchase without the "acknowledged" flag counts as acknowledged.
        if (purchase.isAcknowledged) {
            Logger2.forest.verbose("acknowledgePurchasesAsync: already acknowledged ${purchase.products}")
            // An already acknowledged purchase runs the callback right away, without sending a
            // request.
            callback.invoke()
        } else {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            playStoreBillingClient.acknowledgePurchase(
                params,
                AcknowledgeResultHandler(purchase, callback)
            )
        }
    }

    fun startConnection() {
        if (playStoreBillingClient.isReady) {
            // already connected.
            return
        }
        playStoreBillingClient.startConnection(this)
        Logger2.Forest.verbose("BillingClient: Start connection...")
    }

    fun consumePurchases(purchases: List<Purchase>) {
        Logger2.Forest.verbose("handleConsumablePurchasesAsync called")
        // Each purchase gets its own consume request and handler, and the results arrive
        // independently.
        purchases.forEach { purchase ->
            Logger2.Forest.verbose("handleConsumablePurchasesAsync foreach it is $purchase")
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            playStoreBillingClient.consumeAsync(params, ConsumeResultHandler(this, purchase))
        }
    }

    fun isSubscriptionSupported2(): Boolean {
        val billingResult = playStoreBillingClient.isFeatureSupported("subscriptions")
        return when (billingResult.responseCode) {
            -1 -> {
                startConnection() // try to reconnect
                false
            }

            0 -> true
            else -> {
                Logger2.Forest.wtf(StringUtils.concat("isSubscriptionSupported() error: ", billingResult.debugMessage))
                false
            }
        }
    }

    fun launchBillingFlow(activity: Activity, billingFlowParams: BillingFlowParams) {
        Logger2.Forest.verbose("launchBillingFlow with billingFlowParams")
        playStoreBillingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override fun onBillingServiceDisconnected() {
        Logger2.Forest.verbose("onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger2.Forest.verbose(StringUtils.concat("onBillingSetupFinished: ", BillingResponseCodes.describe(billingResult)))
        // Posting hands the result to BillingRunnable on the main thread instead of handling it
        // inside this listener callback.
        mainHandler.post(BillingRunnable(1, this, billingResult))
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger2.Forest.verbose(StringUtils.concat("onPurchasesUpdated: ", BillingResponseCodes.describe(billingResult)))
        // purchases may be null here and is passed on unchanged to PurchasesUpdateTask, which runs
        // on the main thread.
        mainHandler.post(
            PurchasesUpdateTask(
                billingResult,
                purchases,
                this
            )
        )
    }

    fun queryProductDetailsWhenReady(query: ProductDetailsQuery) {
        if (playStoreBillingClient.isReady) {
            query.queryProductDetails(playStoreBillingClient)
        } else {
            pendingQuery = query
        }
    }

    fun restorePurchases() {
        // Restoring needs a connected client. When the client is not ready, this only logs and
        // returns, without starting a connection.
        if (!playStoreBillingClient.isReady) {
            Logger2.Forest.debug("restorePurchases: BillingClient is not ready")
            return
        }

        Logger2.Forest.verbose("restorePurchases called")

        // Subscriptions are queried only if the feature check passes. In-app purchases are queried
        // in either case, each type with its own result handler.
        if (isSubscriptionSupported2()) {
            playStoreBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs").build(), BillingResultHandler(this)
            )
        }

        playStoreBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
            BillingResultForwarder(this)
        )
    }
}
