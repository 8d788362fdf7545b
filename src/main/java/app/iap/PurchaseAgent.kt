/*
 * Coordinates Google Play billing: a PlayStoreBillingManager is created when an activity starts
 * and closed when the last started activity stops. Product queries, consumptions and billing flows
 * requested while no manager exists wait in pendingActions and are replayed once one is built.
 * Each purchase is checked with ServerApi; a verified token is remembered in preferences, credit
 * is pulled, the registered listener hears the outcome on the main thread, and one-time packs are
 * then consumed. Within this object the manager is only created by lifecycleCallbacks, so that
 * callback must be registered with the Application before any billing request leaves the queue.
 */
package app.iap

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.auth.AuthProvider
import app.billing2.BillingConnectionHolder
import app.billing2.PlayStoreBillingManager
import app.billing2.ProductDetailsQuery
import app.contacts.TNNumber
import app.logging.Logger2
import app.prefs.AppPrefs
import appinfo.AppVersion
import com.google.gson.Gson
import app.user.LaunchAgent
import app.user.UserInfoAgent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.synerix.android.features.iap.PurchaseRecord
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.context.AppContextProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.server.api.ServerApi
import org.json.JSONObject

/**
 * Process-wide singleton; the lint suppression covers the billing manager it keeps, which is built
 * from AppContextProvider.context rather than from an activity.
 */
@SuppressLint("StaticFieldLeak")
object PurchaseAgent {

    val callbacks = ArrayList<Any>()

    /**
     * The subscription-choice, expiry and offer helpers below read the current value of this list,
     * and a null value counts as having no purchases.
     */
    val purchasesLiveData = MutableLiveData<MutableList<Purchase>>()

    /** Every product's details known so far, filled by the product queries. */
    val pendingReceipts = mutableListOf<ProductDetails>()

    val inAppProductIds = setOf(
        "",
        "pur_c_gigantic_packs",
        "pur_c_huge_packs",
        "pur_c_large_packs",
        "pur_c_mega_packs",
        "pur_c_standard_packs",
        "pur_c_small_packs",
        "pur_c_promotion2_packs",
        "pur_c_compare_packs",
        "pur_c_change_number",
    )

    /**
     * isSubscription checks a purchase's first product against this set, and consumePurchase skips
     * every purchase that matches.
     */
    val subscriptionProductIds = setOf(
        "sub_us_ca_1",
        "sub_us_ca_2",
        "sub_us_ca_3",
    )

    /**
     * Each entry wraps a call to the method that queued it, with the same arguments;
     * onActivityStarted runs them once a new manager exists and then empties the list.
     */
    val pendingActions = mutableListOf<PendingAction>()
    var playStoreBillingClient: PlayStoreBillingManager? = null

    class PendingAction(
        val name: String,
        val action: () -> Unit
    )

    /**
     * When playStoreBillingClient is null the safe call yields null, so the elvis branch queues a
     * retry instead of dropping the query.
     */
    fun queryProducts(params: ProductDetailsQuery) {
        playStoreBillingClient?.queryProductDetailsWhenReady(params)
            ?: pendingActions.add(
                PendingAction("query_products") {
                    queryProducts(
                        params
                    )
                }
            )
    }

    /**
     * Chooses a subscription id to offer: first one not already tied to a live number, then one no
     * known purchase contains, else sub_us_ca_1.
     */
    fun getPreferredSubscriptionId(): String {
        // Keeps numbers that are not expired, plus expired numbers flagged for restore; an expired
        // number without restore frees its slot.
        val numbers = UserInfoAgent.activeNumbers.value?.filter {
            !(it.isExpired() && !it.restore)
        }
        if (numbers != null && numbers.isNotEmpty()) {
            val ids = mutableListOf("sub_us_ca_1", "sub_us_ca_2", "sub_us_ca_3")
            // A number's productId suffix claims a slot. For example, numbers ending in "-1" and
            // "-3" leave only sub_us_ca_2, which is returned.
            numbers.forEach {
                val pId = it.productId
                if (pId != null && pId.endsWith("-1")) {
                    ids.remove("sub_us_ca_1")
                } else if (pId != null && pId.endsWith("-2")) {
                    ids.remove("sub_us_ca_2")
                } else if (pId != null && pId.endsWith("-3")) {
                    ids.remove("sub_us_ca_3")
                }
            }
            if (ids.isNotEmpty()) {
                return ids.first()
            }
        }

        // Reached when there are no live numbers or all three slots are claimed; now any id listed
        // in a known purchase's products is excluded.
        var ids = mutableListOf("sub_us_ca_1", "sub_us_ca_2", "sub_us_ca_3")
        purchasesLiveData.value?.forEach { purchase ->
            ids.removeAll { vId ->
                vId in purchase.products
            }
        }

        if (ids.isNotEmpty()) {
            return ids.first()
        }

        ids = mutableListOf("sub_us_ca_1", "sub_us_ca_2", "sub_us_ca_3")
        purchasesLiveData.value?.forEach { purchase ->
            ids.removeAll { vId ->
                purchase.products.contains(vId)
            }
        }

        if (ids.isNotEmpty()) {
            return ids.first()
        }

        // Fallback when every id is excluded or the purchase list leaves none.
        return "sub_us_ca_1"

    }

    fun mapNumberToSubscriptionId(number: TNNumber): String {
        val id = number.productId
        if (id != null && id.startsWith("")) {
            // Prefers the highest-numbered subscription id that no known purchase contains; a null
            // purchase list counts as none, so sub_us_ca_3 is returned.
            if (purchasesLiveData.value?.any { it.products.contains("sub_us_ca_3") } != true) {
                return "sub_us_ca_3"
            }
            if (purchasesLiveData.value?.any { it.products.contains("sub_us_ca_2") } != true) {
                return "sub_us_ca_2"
            }
            return "sub_us_ca_1"
        } else if (id != null && id.endsWith("-1")) {
            return "sub_us_ca_1"
        } else if (id != null && id.endsWith("-2")) {
            return "sub_us_ca_2"
        } else if (id != null && id.endsWith("-3")) {
            return "sub_us_ca_3"
        }
        return "sub_us_ca_1"
    }

    /**
     * Returns an empty string when no PurchaseRecord is stored under "product_record_<productId>"
     * or it cannot be parsed; otherwise returns {"<productId>": {...event fields}}.
     */
    fun buildPurchaseJson(productId: String): String {
        val eventObj = JSONObject()
        // The ad id field is added only when a non-blank value is stored.
        val adjustAdId = AppPrefs.getString("adjust_ad_id", null)
        if (!adjustAdId.isNullOrBlank()) {
            eventObj.put("adid", adjustAdId)
        }

        val key = "product_record_$productId"
        val prefs = PrefsHolder.getPreferences()
        val sPurchaseRecord = prefs.getString(key, null) ?: ""
        if (sPurchaseRecord.isEmpty()) {
            return ""
        }

        try {
            // Price and currency come from the stored record; any parse or field failure aborts
            // the whole event rather than sending it without a price.
            val purchaseRecord = Gson().fromJson(sPurchaseRecord, PurchaseRecord::class.java)
            eventObj.put("price", purchaseRecord.price)
            eventObj.put("currency", purchaseRecord.currencyCode)
        } catch (e: Throwable) {
            return ""
        }

        // Advertising fields are written only after advertisingInfo has been set; while it is null
        // they are simply absent.
        advertisingInfo?.let {
            eventObj.put("advertising_id", it.getId())
            eventObj.put("", it.isLimitAdTrackingEnabled())
        }
        eventObj.put("app_store", "GooglePlay")
        eventObj.put("", Build.VERSION.RELEASE)
        eventObj.put("install_timestamp", AppPrefs.getLong("first_launch"))
        eventObj.put("customer_user_id", AppPrefs.getUniqueDeviceId())
        eventObj.put("app_version_name", AppVersion.versionName)
        val referrer2 = prefs.getString("app_install_referrer", null)
        if (referrer2 != null) {
            // Referrer parsing runs inside runCatching, so a malformed referrer leaves the fields
            // added so far and never fails the event.
            kotlin.runCatching {
                referrer2.split(*charArrayOf()).forEach { param ->
                    val paramArr = param.split(*charArrayOf())
                    // Only pairs with exactly two non-blank parts become event fields.
                    if (paramArr.size == 2 && !paramArr[0].isBlank() && !paramArr[1].isBlank()) {
                        eventObj.put(
                            paramArr[0],
                            paramArr[1]
                        )
                    }
                }
            }
        }

        val jsonObject = JSONObject()
        jsonObject.put(productId, eventObj)
        return jsonObject.toString()
    }

    var advertisingInfo: AdvertisingIdClient.Info? = null
    var consumableListener: PurchaseCallback? = null
    var subscriptionListener: ConnectionCallbacks? = null

    fun hasUnusedReceipts(): Boolean {
        return AppPrefs.getBoolean("has_unused_receipts", false)
    }

    /**
     * Subscriptions and the change-number product are never consumed here; every other purchase is
     * consumed now or queued until a manager exists.
     */
    fun consumePurchase(purchase: Purchase) {
        if (purchase.isSubscription() || "pur_c_change_number" in purchase.products) {
            return
        }
        playStoreBillingClient?.consumePurchases(listOf(purchase))
            ?: run {
                pendingActions.add(
                    PendingAction("consume_purchases") {
                        consumePurchase(
                            purchase
                        )
                    }
                )
        }
    }

    /**
     * Only the first product id decides, so a purchase with no products is not a subscription.
     */
    fun Purchase.isSubscription(): Boolean = this.products.firstOrNull() in subscriptionProductIds

    /**
     * One flag per purchase marks a server check in flight, so a repeated callback for the same
     * purchase returns early instead of sending a second request.
     */
    val purchaseLocks = mutableMapOf<Purchase, AtomicBoolean>()

    /**
     * forceDeploy re-verifies an already credited token and routes the result to
     * subscriptionListener as a restore; otherwise consumableListener is told.
     */
    fun processLatestPurchase(purchase: Purchase, forceDeploy: Boolean) {
        // Without a signed-in user the purchase is left untouched; a later callback can process
        // it.
        if (AuthProvider.getAuth().currentUser == null) {
            // if user not login, ignore all purchase callbacks
            return
        }
        // The purchase token doubles as a preference key set to true once the server accepts the
        // receipt; for such tokens only consumption is retried.
        if (PrefsHolder.getPreferences().getBoolean(purchase.purchaseToken, false)
            && !forceDeploy
        ) {
            consumePurchase(purchase)
            return
        }
        var lock = purchaseLocks[purchase]
        if (lock == null) {
            lock = AtomicBoolean(false)
            purchaseLocks[purchase] = lock
        }

        if (lock.get()) {
            return
        }

        run {
            var lock = purchaseLocks[purchase]
            if (lock == null) {
                lock = AtomicBoolean(false)
                purchaseLocks[purchase] = lock
            }
            lock.set(true)
        }
        // The receipt check runs on the IO dispatcher; the lock is cleared on both outcomes before
        // any listener is called, so a failed check can be retried.
        MainScope().launch(Dispatchers.IO) {
            val resp = ServerApi.checkIapReceipt(
                purchase.products.first(),
                purchase.orderId ?: "",
                purchase.purchaseToken,
                false
            )

            // Credit is the sum of all entries in the response; a null list gives 0.
            var credit = 0
            resp?.list?.forEach {
                credit += it.credit
            }

            var lock = purchaseLocks[purchase]
            if (lock == null) {
                lock = AtomicBoolean(false)
                purchaseLocks[purchase] = lock
            }
            lock.set(false)
            if (resp != null && resp.isSuccessful) {
                PrefsHolder.getPreferences().edit {
                    putBoolean(purchase.purchaseToken, true)
                }
                // For subscriptions the credit is stored as a pending reward and the
                // unused-receipt flags are refreshed from the server.
                if (purchase.isSubscription()) {
                    PrefsHolder.getPreferences().edit {
                        putInt("pending_sub_reward_credit", credit)
                    }

                    checkUnusedReceipts()
                }

                UserInfoAgent.pullRemoteCredit()

                // Listener callbacks and consumption run on the main thread.
                withContext(Dispatchers.Main.immediate) {
                    if (forceDeploy) {
                        subscriptionListener?.purchaseRestoreSuccess()
                    } else {
                        consumableListener?.onPurchaseSuccess()
                    }
                    consumePurchase(purchase)
                }
            } else {
                // A null response is reported with code -1 and "network error".
                val code = resp?.code ?: -1
                val message = resp?.message ?: "network error"
                withContext(Dispatchers.Main.immediate) {
                    if (forceDeploy) {
                        subscriptionListener?.purchaseRestoreResult(code)
                    } else {
                        consumableListener?.purchaseServerError(
                            code,
                            message
                        )
                    }
                }
            }
        }

    }

    /**
     * Queued flows keep the Activity reference until they are replayed in onActivityStarted.
     */
    fun launchBillingFlow(activity: Activity, billingFlowParams: BillingFlowParams) {
        playStoreBillingClient?.launchBillingFlow(activity, billingFlowParams)
            ?: run {
                pendingActions.add(
                    PendingAction("launch_flow") {
                        launchBillingFlow(activity, billingFlowParams)
                    }
                )
            }
    }

    val clientConfigLazy = lazy { BillingConnectionHolder() }

    /**
     * activeCount is the number of started and not yet stopped activities; it is raised on each
     * start and lowered on each stop.
     */
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        var activeCount = 0
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            activeCount += 1

            if (activeCount > 0) {
                // A manager is built only when none exists. It is stored before the queue is
                // replayed, so replayed actions reach the manager instead of queueing themselves
                // again.
                if (playStoreBillingClient == null) {
                    val context = AppContextProvider.context
                    val manager = PlayStoreBillingManager(context, clientConfigLazy.value)
                    Logger2.forest.verbose("[BillingRepository] initialize")
                    val client = BillingClient.newBuilder(context)
                        .setListener(manager)
                        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                        .build()
                    manager.playStoreBillingClient = client
                    manager.startConnection()
                    playStoreBillingClient = manager
                    if (pendingActions.isNotEmpty()) {
                        // Runs over an array copy of the queue, then clears the queue.
                        pendingActions.toTypedArray().forEach {
                            Logger2.forest.verbose("execute pending billing action: ${it.name}")
                            it.action()
                        }
                        pendingActions.clear()
                    }
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            activeCount -= 1
            // When the last started activity stops, the connection is ended if it is ready, and
            // the manager reference is dropped either way, so the next start builds a fresh
            // BillingClient.
            if (activeCount == 0) {
                val manager = playStoreBillingClient
                if (manager != null) {
                    Logger2.forest.verbose("[BillingRepository] destroy")
                    if (manager.playStoreBillingClient.isReady) {
                        Logger2.forest.verbose("BillingClient can only be used once -- closing connection")
                        manager.playStoreBillingClient.endConnection()
                    }
                }
                playStoreBillingClient = null
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * A null purchase list gives false.
     */
    fun hasChangeNumberPurchase(): Boolean {
        return purchasesLiveData.value?.any { purchase -> "pur_c_change_number" in purchase.products }
            ?: return false
    }

    fun hasSubscriptionPurchase(): Boolean {
        return purchasesLiveData.value?.any { purchase -> purchase.isSubscription() } ?: return false
    }

    /**
     * Returns true when no known purchase holds the subscription id mapped from this number,
     * otherwise true only if that purchase is not auto-renewing.
     */
    fun isExpiringCard(number: TNNumber): Boolean {
        val subId = mapNumberToSubscriptionId(number)
        val p = purchasesLiveData.value?.find { purchase -> subId in purchase.products
        } ?: return true
        Logger2.forest.verbose("isExpiringCard: ${p.originalJson}")
        return !p.isAutoRenewing
    }

    /**
     * Volatile because it is set on the calling thread and reset on the IO dispatcher; while true,
     * further refresh requests return immediately.
     */
    @Volatile
    var refreshing = false

    fun checkUnusedReceipts() {
        if (AuthProvider.getAuth().currentUser == null || refreshing) {
            return
        }
        refreshing = true

        MainScope().launch(Dispatchers.IO) {
            val resp = ServerApi.queryUnusedIapReceipts(false)
            // On a failed or null response both flags keep their previous values.
            if (resp != null && resp.isSuccessful) {
                AppPrefs.putBoolean(
                    "has_unused_receipts",
                    resp.list?.isNotEmpty() == true
                )
                AppPrefs.putBoolean(
                    "has_weekly_promo_unused_trans",
                    resp.list?.any {
                        // The weekly-promo flag is set when any unused receipt carries one of
                        // these three product ids.
                        it.productId == "sub-us-ca-weekly-promo-1"
                            || it.productId == "sub-us-ca-weekly-promo-2"
                            || it.productId == "sub-us-ca-weekly-promo-3"
                    } ?: false
                )
            }
            // Reset whatever the response, then userInfoFlow is set to true even when the query
            // failed.
            refreshing = false

            LaunchAgent.userInfoFlow.value = true
        }
    }

    /**
     * Both flags are cleared first, so they stay false if the refresh is skipped because no user
     * is signed in or another refresh is running.
     */
    fun resetUnusedReceiptFlags() {
        AppPrefs.putBoolean(
            "has_unused_receipts",
            false
        )
        AppPrefs.putBoolean(
            "has_weekly_promo_unused_trans",
            false
        )

        checkUnusedReceipts()
    }

    /**
     * True only when no purchases are known (null or empty) and at least one of the three offer
     * flags is stored as true.
     */
    fun hasIntroductoryOffer(): Boolean {
        return purchasesLiveData.value.isNullOrEmpty()
                && (AppPrefs.getBoolean("has_introductory_offers", false)
                || AppPrefs.getBoolean("has_3days_introductory_offers", false)
                || AppPrefs.getBoolean("has_trial_offers", false))
    }
    /** The billing manager under the names the screens use. */
    val billingRepository: PlayStoreBillingManager?
        get() = playStoreBillingClient

    /**
     * Same manager as billingRepository and billingManager, so all three are null whenever no
     * activity is started.
     */
    val billingClient: PlayStoreBillingManager?
        get() = playStoreBillingClient

    val billingManager: PlayStoreBillingManager?
        get() = playStoreBillingClient

    /**
     * Reads and writes the same field as subscriptionListener, so setting either replaces the
     * other.
     */
    var listener: ConnectionCallbacks?
        get() = subscriptionListener
        set(value) {
            subscriptionListener = value
        }

    val purchases: MutableLiveData<MutableList<Purchase>>
        get() = purchasesLiveData

    val productDetailsList: MutableList<ProductDetails>
        get() = pendingReceipts

    /**
     * Both this and buildQueryProducts delegate to queryProducts, so they share its queuing while
     * no manager exists.
     */
    fun queryProductDetails(params: ProductDetailsQuery) = queryProducts(params)

    fun buildQueryProducts(params: ProductDetailsQuery) = queryProducts(params)

    /** A purchase the server holds that no number has used yet. */
    fun isPremium(): Boolean = hasUnusedReceipts()

    /** The final offer is shown once; EmptyNumberActivity records it before opening it. */
    fun isFinalIapEnabled(): Boolean = !AppPrefs.getBoolean("show_final_iap", false)
}
