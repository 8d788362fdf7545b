package app.billing2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.acknowledge.AcknowledgeParams
import app.billing.BillingRunnable
import app.billingresult.BillingResponseCodes
import app.consume.ConsumeRequest
import app.iap.PurchaseAgent
import iap.BaseIapActivity
import app.login.BillingResultHandler
import app.logging.Logger2
import callbacks.ResultCallback
import app.ui.StringUtils
import b2.b_2
import b2.d_2
import b2.i_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PlayStoreBillingManager(
    context: Context,
    val playStoreConnectManager: BillingConnectionHolder,
) {
    lateinit var playStoreBillingClient: b_2

    var pendingQuery: ProductDetailsQuery? = null
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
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
        if (purchase.c.optBoolean("acknowledged", true)) {
            Logger2.forest.verbose("acknowledgePurchasesAsync: already acknowledged ${purchase.b()}")
            callback.invoke()
        } else {
            val purchaseToken = purchase.c()
                ?: throw IllegalArgumentException("Purchase token must be set")
            val params = AcknowledgeParams().apply {
                this.purchaseToken = purchaseToken
            }
            playStoreBillingClient.a(
                params,
                AcknowledgeResultHandler(purchase, callback)
            )
        }
    }

    fun startConnection() {
        if (playStoreBillingClient.e()) {
            // already connected.
            return
        }
        playStoreBillingClient.i(this)
        Logger2.forest.verbose("BillingClient: Start connection...")
    }

    fun consumePurchases(purchases: List<Purchase>) {
        Logger2.forest.verbose("handleConsumablePurchasesAsync called")
        purchases.forEach { purchase ->
            Logger2.forest.verbose("handleConsumablePurchasesAsync foreach it is $purchase")
            val purchaseToken = purchase.c()
                ?: throw IllegalArgumentException("Purchase token must be set")
            val params = ConsumeRequest().apply {
                this.purchaseToken = purchaseToken
            }

            playStoreBillingClient.b(params, ConsumeResultHandler(this, purchase))
        }
    }

    fun isSubscriptionSupported2(): Boolean {
        val billingResult = playStoreBillingClient.d("subscriptions")
        return when (billingResult.responseCode) {
            -1 -> {
                startConnection() // try to reconnect
                false
            }

            0 -> true
            else -> {
                Logger2.forest.wtf(StringUtils.concat("isSubscriptionSupported() error: ", billingResult.debugMessage))
                false
            }
        }
    }

    fun launchBillingFlow(activity: BaseIapActivity, billingFlowParams: d_2) {
        Logger2.forest.verbose("launchBillingFlow with billingFlowParams")
        playStoreBillingClient.f(activity, billingFlowParams)
    }

    fun onBillingServiceDisconnected() {
        Logger2.forest.verbose("onBillingServiceDisconnected")
    }

    fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger2.forest.verbose(StringUtils.concat("onBillingSetupFinished: ", BillingResponseCodes.describe(billingResult)))
        mainHandler.post(BillingRunnable(1, this, billingResult))
    }

    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger2.forest.verbose(StringUtils.concat("onPurchasesUpdated: ", BillingResponseCodes.describe(billingResult)))
        mainHandler.post(
            PurchasesUpdateTask(
                billingResult,
                purchases,
                this
            )
        )
    }

    fun queryProductDetailsWhenReady(query: ProductDetailsQuery) {
        if (playStoreBillingClient.e()) {
            query.queryProductDetails(playStoreBillingClient)
        } else {
            pendingQuery = query
        }
    }

    fun restorePurchases() {
        if (!playStoreBillingClient.e()) {
            Logger2.forest.debug("restorePurchases: BillingClient is not ready")
            return
        }

        Logger2.forest.verbose("restorePurchases called")

        if (isSubscriptionSupported2()) {
            playStoreBillingClient.h(
                i_2.a_2().apply { a = "subs" }
                    .a(), BillingResultHandler(this)
            )
        }

        playStoreBillingClient.h(
            i_2.a_2().apply { a = "inapp" }.a(),
            ResultCallback
                (this)
        )
    }
}
