/*
 * Shared base for in-app purchase screens: it starts one-time and subscription purchases through
 * PurchaseAgent, reports their outcome to analytics, and runs number upgrade or renewal calls.
 * Each purchase entry point checks the billing connection, looks for cached product details in
 * PurchaseAgent.pendingReceipts, and, when they are missing, queries them and calls itself again
 * once they arrive. Before starting the billing flow it installs purchaseCallback as
 * PurchaseAgent.consumableListener, so results come back to this screen; onDestroy removes that
 * listener and detaches any open query listeners. Subclasses name their analytics events through
 * the get…EventName hooks, and a hook that returns an empty name logs nothing.
 */
package iap

import app.user.UserInfoAgent
import analytics.Analytics
import android.icu.math.BigDecimal
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.server.api.ServerApi
import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.synerix.android.features.iap.PurchaseRecord
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import com.synerix.talk.now.android.ui.iap.ChangeNumIapActivity
import com.synerix.talk.now.android.ui.iap.NumberExpiringIapActivity
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity
import com.google.gson.Gson
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger2
import app.numbers.preload.NumbersAgent
import app.iap.PrefsHolder
import app.iap.PurchaseAgent
import app.iap.PurchaseCallback
import app.iap.ui.renewNumber
import app.util.dpToPx
import app.iap.ui.checkActiveNumbers4Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.listeners.BaseActivity
import androidx.annotation.ColorInt
import com.synerix.talk.now.android.ui.WebActivity
import app.ui.listeners.ModalDialogFragment

abstract class BaseIapActivity : BaseActivity() {
    /**
     * Product query started by the purchase methods when product details are not cached; only the
     * newest one keeps a listener.
     */
    var pendingQuery: ProductDetailsQuery? = null
    var secondaryQuery: ProductDetailsQuery? = null
    /**
     * Set to true once a billing flow has been launched; purchaseProcess shows the loading dialog
     * only while it is true.
     */
    var purchasePending = false

    /** The screens' product query under the names they use. */
    var productDetailsQuery: ProductDetailsQuery?
        get() = secondaryQuery
        set(value) {
            secondaryQuery = value
        }
    /**
     * All three aliases read and write secondaryQuery, so an assignment through any of them
     * replaces the others, and onDestroy detaches whichever is current.
     */
    var productQuery: ProductDetailsQuery?
        get() = secondaryQuery
        set(value) {
            secondaryQuery = value
        }
    var currentProductsQuery: ProductDetailsQuery?
        get() = secondaryQuery
        set(value) {
            secondaryQuery = value
        }
    /**
     * A single dialog instance is created lazily and reused; showLoading and hideLoading find it
     * by its fragment tag.
     */
    private val loadingDialog: ModalDialogFragment by lazy { ModalDialogFragment() }
    private val warningDialog: ModalDialogFragment by lazy { ModalDialogFragment() }
    /**
     * Receives billing results once a purchase method installs it as
     * PurchaseAgent.consumableListener; onDestroy clears that listener again.
     */
    val purchaseCallback: PurchaseCallback = object : PurchaseCallback {
        override fun onPurchaseSuccess() {
            if (isBigSaleActivity()) {
                // Errors while building the user properties are swallowed, so the sn_vip_all_succ
                // event below is still logged.
                runCatching {
                    val activeNumbers = UserInfoAgent.activeNumbers.value
                        ?.filter { number -> !number.isExpired() }
                    // Joins the plan ids of non-expired active numbers, such as "a;b" for plans a
                    // and b; with no active numbers the string is empty.
                    var numListString = (activeNumbers?.joinToString("") { number ->
                        number.planId + ";"
                    } ?: "").removeSuffix(";")
                    // vipType has the form "basePlan" or "basePlan;offerId"; for
                    // "c;week-3-day-free-trial" the id is c and the type is the offer, so "a;b"
                    // becomes "a;b;c". The check is a substring test on the joined string.
                    val parts = vipType.split(";")
                    val id = parts[0]
                    val type = if (parts.size == 2) parts[1] else ""
                    if (!numListString.contains(id)) {
                        numListString = "$numListString;$id"
                    }

                    // "1" only when every active number is a trial and the bought offer is one of
                    // the listed trial or promotion offers; any paid active number, or any other
                    // offer, gives "2".
                    val isVip = when {
                        activeNumbers?.any { number -> !number.isTrial } == true -> "2"
                        type in listOf(
                            "year-3-day-free-trial", "month-3-day-free-trial",
                            "week-3-day-free-trial", "week-3-day-promotion-temp",
                            "year-3-day-promotion"
                        ) -> "1"

                        else -> "2"
                    }

                    FirebaseAnalytics.getInstance(this@BaseIapActivity).setUserProperty("is_vip", isVip)
                    FirebaseAnalytics.getInstance(this@BaseIapActivity)
                        .setUserProperty("vip_type", numListString)
                }
                val bundle = Bundle()
                bundle.putString("vip_type", vipType)
                bundle.putString("type", "subscription")
                Analytics.logEvent(bundle, "sn_vip_all_succ")
            }
            // Every screen, big-sale or not, also logs its own success event when its hook
            // supplies a name.
            val bundle = Bundle()
            bundle.putString("vip_type", vipType)
            val eventName = getSuccessEventName()
            if (eventName.isNotEmpty()) {
                Analytics.logEvent(bundle, eventName)
            }
            // The server granted the purchase: the screen's own follow-up runs.
            lifecycleScope.launchWhenResumed {
                initViews()
            }
        }

        // The refresh coroutine starts once the screen is resumed; the toast is then picked by
        // code: -1 gets one message and every other code gets the other.
        override fun purchaseServerError(code: Int, body: String?) {
            lifecycleScope.launch {
                lifecycleScope.launchWhenResumed(
                    PurchaseRefreshCoroutine(
                        this@BaseIapActivity,
                    )
                )
                if (code == -1) {
                    Toast.makeText(this@BaseIapActivity, 2131886909, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(this@BaseIapActivity, 2131886905, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // The pending state is handled in PurchasePendingCoroutine, which runs in this screen's
        // lifecycle scope.
        override fun onPurchasePending() {
            lifecycleScope.launch(block = PurchasePendingCoroutine(this@BaseIapActivity))
        }

        // The response code is logged as a string, first as the big-sale failure event when this
        // is a big-sale screen and then under the screen's own error event.
        override fun onError(responseCode: Int) {
            if (isBigSaleActivity()) {
                val bundle = Bundle()
                bundle.putString("error_code", responseCode.toString())
                Analytics.logEvent(bundle, "sn_vip_all_fail")
            }
            val bundle = Bundle()
            bundle.putString("error_code", responseCode.toString())
            val eventName = getErrorEventName()
            if (eventName.isNotEmpty()) {
                Analytics.logEvent(bundle, eventName)
            }
        }

        // Waits until the screen is resumed and shows the loading dialog only when a billing flow
        // was launched from here.
        override fun purchaseProcess() {
            lifecycleScope.launchWhenResumed {
                if (purchasePending) {
                    showLoading()
                }
            }
        }

        // The big-sale cancel event carries no bundle; the screen's own event gets an empty one.
        override fun onPurchaseCancel() {
            if (isBigSaleActivity()) {
                Analytics.logEvent(null, "sn_vip_all_cancel")
            }
            val bundle = Bundle()
            val eventName = getCancelEventName()
            if (eventName.isNotEmpty()) {
                Analytics.logEvent(bundle, eventName)
            }
        }
    }
    /**
     * Holds the chosen "basePlan" or "basePlan;offerId" after a subscription is selected;
     * purchaseProduct leaves it as it is, so one-time purchases report whatever value it already
     * has.
     */
    var vipType = ""

    /** Runs once the server has granted a purchase. */
    open fun initViews() = onServerPurchaseSuccess()

    /**
     * No-op hook that subclasses override; reached through initViews after a granted purchase.
     */
    open fun onServerPurchaseSuccess() {}
    /**
     * True for BigSaleIapActivity and for every subclass of it, unless a subclass overrides this.
     */
    open fun isBigSaleActivity(): Boolean {
        return this is BigSaleIapActivity
    }

    /**
     * Starts a one-time purchase: logs the click, requires a connected billing client, takes
     * product details from the cache or queries them first, stores the price record and launches
     * the billing flow.
     */
    fun purchaseProduct(
        productId: String,
    ) {
        val bundle = Bundle()
        val eventName = getClickEventName()
        if (eventName.isNotEmpty()) {
            Analytics.logEvent(bundle, eventName)
        }
        // A null connection state is turned into -999, so an unknown state blocks the purchase
        // just as a failed one does.
        val clientStatus = PurchaseAgent.clientConfigLazy.value.connectionState.value ?: -999
        // 0 is the billing OK response code
        if (clientStatus != 0) {
            Logger2.forest.debug("billing service unavailable, show warning and return")
            GreetingCache(this).show()
            return
        }
        // Only details already in PurchaseAgent.pendingReceipts are used directly; any other
        // product goes through the query below.
        val targetProductDetails1 = PurchaseAgent.pendingReceipts
            .firstOrNull { productDetails -> productDetails.productId == productId }

        if (targetProductDetails1 == null) {
            Logger2.forest.debug("productDetails not found for $productId")
            // When the product is found, the listener calls purchaseProduct again from the top, so
            // the click event is logged again and the cache lookup is repeated. Both an empty and
            // a non-matching list just hide the loading dialog.
            val listener = object : ProductDetailsQuery.ProductDetailsListener {
                override fun onProductDetails(productDetailsList: List<ProductDetails>) {
                    hideLoading()
                    if (productDetailsList.isEmpty()) {
                        Logger2.forest.debug("productDetailsList is empty")
                        return
                    }
                    val targetProductDetails = productDetailsList.firstOrNull { productDetails ->
                        productDetails.productId == productId
                    }
                    if (targetProductDetails != null) {
                        purchaseProduct(productId)
                    }
                }
            }
            val query = ProductDetailsQuery(
                setOf(productId),
                listener,
            )
            // Detaching the previous query's listener keeps an older, slower answer from starting
            // a second purchase.
            pendingQuery?.listener = null
            pendingQuery = query
            PurchaseAgent.queryProducts(
                query
            )
            showLoading()
            return
        }
        // Saved only for products with one-time offer details, under "product_record_<productId>"
        // with a null plan id, for example a price of 1990000 micros and its currency code.
        targetProductDetails1.oneTimePurchaseOfferDetails?.let {
            PrefsHolder.putString(
                "product_record_$productId",
                Gson().toJson(
                    PurchaseRecord(
                        productId,
                        null,
                        it.priceAmountMicros,
                        it.priceCurrencyCode
                    )
                )
            )
        }

        // If the builder throws, an error toast is shown and no billing flow starts.
        val productDetailsParamsList = runCatching {
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(targetProductDetails1)
                .build()
        }.getOrNull() ?: run {
            Toast.makeText(this, 2131886905, Toast.LENGTH_SHORT).show()
            return
        }
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParamsList))
            .build()
        // The callback has to be installed before the flow launches so that its results reach this
        // screen.
        PurchaseAgent.consumableListener = purchaseCallback
        PurchaseAgent.launchBillingFlow(this, billingFlowParams)
        purchasePending = true
    }

    /**
     * Starts a subscription purchase for one of the base plans in planIdSet, preferring the offer
     * whose id equals preferredTagClip; it needs the same billing and details checks as
     * purchaseProduct and also the product details feature.
     */
    fun purchaseProductWithPlan(
        productId: String,
        planIdSet: Set<String>,
        preferredTagClip: String?
    ) {
        if (isBigSaleActivity()) {
            Analytics.logEvent(null, "sn_vip_all_click")
        }
        val bundle = Bundle()
        val eventName = getClickEventName()
        if (eventName.isNotEmpty()) {
            Analytics.logEvent(bundle, eventName)
        }
        val clientStatus = PurchaseAgent.clientConfigLazy.value.connectionState.value ?: -999
        // 0 is the billing OK response code
        if (clientStatus != 0) {
            Logger2.forest.debug("billing service unavailable, show warning and return")
            GreetingCache(this).show()
            return
        }

        // "fff" is the product details feature type
        if (PurchaseAgent.billingRepository?.playStoreBillingClient?.isFeatureSupported(
                "fff"
            )?.responseCode != 0
        ) {
            Logger2.forest.debug("productDetails API not supported, show warning and return")

            // Modal warning whose OK button only dismisses it; the purchase is abandoned.
            val customConfirmDialog = LinkUiEvent(this, R.style.DialogTheme)
            val contentView =
                LayoutInflater.from(this).inflate(R.layout.dialog_warning_connect, null)
            customConfirmDialog.setContentView(contentView)
            val btConfirm = contentView.findViewById<View>(R.id.ok_bt)
            btConfirm?.setOnClickListener(fun(btn: View) {
                customConfirmDialog.dismiss()
            })

            customConfirmDialog.show()
            return
        }
        val targetProductDetails = PurchaseAgent.pendingReceipts
            .firstOrNull { productDetails -> productDetails.productId == productId }
        if (targetProductDetails == null) {
            Logger2.forest.debug("productDetails not found for $productId")
            val listener = object : ProductDetailsQuery.ProductDetailsListener {
                override fun onProductDetails(productDetailsList: List<ProductDetails>) {
                    hideLoading()
                    if (productDetailsList.isEmpty()) {
                        Logger2.forest.debug("productDetailsList is empty")
                        return
                    }
                    val targetProductDetails =
                        productDetailsList.firstOrNull { productDetails ->
                            productDetails.productId == productId
                        }
                    if (targetProductDetails != null) {
                        // Re-enters with the same arguments, so the feature check and offer
                        // selection run again on the fresh details.
                        purchaseProductWithPlan(
                            productId,
                            planIdSet,
                            preferredTagClip
                        )
                    }
                }
            }
            val query = ProductDetailsQuery(
                setOf(productId),
                listener,
            )
            pendingQuery?.listener = null
            pendingQuery = query
            PurchaseAgent.queryProducts(query)
            showLoading()
            return
        }
        // A match needs a base plan in planIdSet and an offer id equal to preferredTagClip, where
        // a blank offer id matches a blank preference. With planIdSet {m}, preference "promo" and
        // offers (m, none) and (m, promo), the second is chosen and vipType becomes "m;promo".
        val selectedOfferDetails = targetProductDetails.subscriptionOfferDetails
            ?.firstOrNull { offer ->
                containsPlanId(offer.basePlanId, planIdSet)
                        && with(offer.offerId) {
                    if (this.isNullOrBlank() && preferredTagClip.isNullOrBlank()) true
                    else TextUtils.equals(this, preferredTagClip)
                }
            }
            ?.also {
                vipType = it.basePlanId + with(it.offerId) {
                    if (isNullOrBlank()) "" else ";${it.offerId}"
                }
            }

        // Fall back to a matching base plan without an offer id
        val selectedOfferToken = selectedOfferDetails?.offerToken
            ?: targetProductDetails.subscriptionOfferDetails
                ?.firstOrNull { price ->
                    containsPlanId(price.basePlanId, planIdSet)
                            && with(price.offerId) {
                        // TextUtils.equals with null is false for any non-blank id, so only
                        // base-plan offers without an offer id pass. In the example, a missing
                        // "promo" offer falls back to (m, none) and vipType becomes "m"; if
                        // neither search finds an offer, the method returns with no loading dialog
                        // and no flow.
                        if (isNullOrBlank()) true
                        else TextUtils.equals(this, null)
                    }
                }
                ?.also {
                    vipType = it.basePlanId + with(it.offerId) {
                        if (isNullOrBlank()) "" else ";${it.offerId}"
                    }
                }?.offerToken
            ?: run {
                Logger2.forest.debug("offerToken not found for $planIdSet")
                return
            }

        // The first pricing phase with a price above zero is recorded, so a free trial phase is
        // skipped: phases of 0 and 4990000 micros store 4990000 with the base plan id.
        val offerDetails = targetProductDetails.subscriptionOfferDetails
            ?.firstOrNull { offer -> offer.offerToken == selectedOfferToken }
        offerDetails?.let { offer ->
            offer.pricingPhases?.pricingPhaseList
                ?.firstOrNull { pricingPhase ->
                    pricingPhase.priceAmountMicros > 0
                }?.let {
                    PrefsHolder.putString(
                        "product_record_$productId",
                        Gson().toJson(
                            PurchaseRecord(
                                productId,
                                offer.basePlanId,
                                it.priceAmountMicros,
                                it.priceCurrencyCode
                            )
                        )
                    )
                }
        }

        val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(targetProductDetails)
            .setOfferToken(selectedOfferToken)
            .build()
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParamsList))
        // Only the first purchase in purchasesLiveData that lists this product is used; with no
        // such purchase, or no value in the live data, the flow starts without update parameters.
        val purchaseThemeNum =
            PurchaseAgent.purchasesLiveData.value?.firstOrNull { purchase ->
                purchase.products.contains(productId)
            }
        // An existing subscription for this product is replaced
        if (purchaseThemeNum != null) {
            billingFlowParamsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(purchaseThemeNum.purchaseToken)
                    .setSubscriptionReplacementMode(5)
                    .build()
            )
        }
        val billingFlowParams = billingFlowParamsBuilder.build()
        PurchaseAgent.consumableListener = purchaseCallback
        PurchaseAgent.launchBillingFlow(this, billingFlowParams)
        purchasePending = true
    }

    /**
     * Only shows the loading dialog; it is not hidden here, so renewNumber or a later screen step
     * must dismiss it.
     */
    fun changeNumber(number: String, loading: Boolean) {
        if (loading) {
            showLoading()
        }
        lifecycleScope.launch {
            renewNumber(
                this@BaseIapActivity,
                number,
            )
        }
    }

    /**
     * The tag check keeps the same dialog fragment from being shown twice.
     */
    fun showLoading() {
        if (supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") == null) {
            loadingDialog.show(supportFragmentManager, "ThemeLoadingDialog")
        }
    }

    /**
     * Calls the server off the main thread, then hides the loading dialog. A null or unsuccessful
     * response resets the unused receipt flags on code 10412 and otherwise rechecks unused
     * receipts, showing an error toast only when isComm is set; success resets the flags and
     * closes the screen.
     */
    fun upgradeNumber(number: String, loading: Boolean, isComm: Boolean) {
        if (loading) {
            showLoading()
        }
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                ServerApi.upgradeNumber(number, false)
            }
            hideLoading()
            if (response == null || !response.isSuccessful) {
                if (response?.code == 10412) {
                    PurchaseAgent.resetUnusedReceiptFlags()
                } else {
                    PurchaseAgent.checkUnusedReceipts()
                }
                if (isComm) {
                    Toast.makeText(
                        this@BaseIapActivity,
                        2131886905,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                PurchaseAgent.resetUnusedReceiptFlags()
                finish()
            }
        }
    }

    /**
     * Big-sale screens log their show event and preload random sale numbers, except for the four
     * screens listed below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isBigSaleActivity()) {
            Analytics.logEvent(null, "sn_vip_all_show")
            when (this) {
                is SkipTrialIapActivity,
                is ChangeNumIapActivity, is UpgradeAccessIapActivity,
                is NumberExpiringIapActivity,
                    -> {}

                else -> {
                    NumbersAgent.preloadRandomSaleNumList()
                }
            }
        }
        val bundle = Bundle()
        val eventName = getShowEventName()
        if (eventName.isNotEmpty()) {
            Analytics.logEvent(bundle, eventName)
        }
    }

    /**
     * Detaching both query listeners and clearing consumableListener keeps late billing or query
     * results from reaching a destroyed screen. The sn_vip_all_close event is logged for every
     * screen, not only for big-sale ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingQuery?.listener = null
        pendingQuery = null
        secondaryQuery?.listener = null
        secondaryQuery = null
        PurchaseAgent.consumableListener = null
        val bundle = Bundle()
        val eventName = getCloseEventName()
        if (eventName.isNotEmpty()) {
            Analytics.logEvent(bundle, eventName)
        }
        Analytics.logEvent(null, "sn_vip_all_close")
    }

    /**
     * Each hook returns an empty name by default, and an empty name means the event is not logged.
     */
    open fun getCancelEventName(): String = ""
    open fun getClickEventName(): String = ""
    open fun getCloseEventName(): String = ""
    open fun getErrorEventName(): String = ""
    open fun getShowEventName(): String = ""
    open fun getSuccessEventName(): String = ""


    /**
     * dismissAllowingStateLoss lets the dialog close even after the screen's state has been saved,
     * as can happen when a query answers late.
     */
    fun hideLoading() {
        if (supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") != null) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    /** The purchase entry points under the names the screens and their dispatchers use. */
    fun startPurchase(productId: String) = purchaseProduct(productId)

    /**
     * Same as purchaseProduct, kept under the name some screens call.
     */
    fun launchPurchase(productId: String) = purchaseProduct(productId)

    /**
     * Overloads that forward the offer id as preferredTagClip to purchaseProductWithPlan.
     */
    fun startPurchase(productId: String, planIds: Set<String>, offerId: String?) =
        purchaseProductWithPlan(productId, planIds, offerId)

    fun purchase(productId: String, planIds: Set<String>, offerId: String?) =
        purchaseProductWithPlan(productId, planIds, offerId)

    /**
     * Suspends while the shared check runs with this screen as its context.
     */
    suspend fun checkActiveNumbers() = checkActiveNumbers4Purchase(this)

    /** Sheet-style offer screens (CreditIapActivity) slide out downwards when they close. */
    open fun isBottomSheetPage(): Boolean = false

    /**
     * The exit animation is set after super.finish; 0 means the incoming screen has no enter
     * animation.
     */
    override fun finish() {
        super.finish()
        if (isBottomSheetPage()) {
            overridePendingTransition(0, R.anim.slide_to_bottom)
        }
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        window.statusBarColor = color
    }

    fun openPrivacyPolicy() {
        WebActivity.WebLauncher.openPrivacyPolicy(this)
    }

    fun openTermsOfUse() {
        WebActivity.WebLauncher.openTermsOfUse(this)
    }

    companion object {
        /**
         * Receiver form of containsPlanId, given its own JVM name so it does not clash with the
         * static two-argument method.
         */
        @JvmName("stringContainsPlanId")
        fun String.containsPlanId(planIds: Set<String>): Boolean = containsPlanId(this, planIds)

        fun matchesBasePlan(basePlanId: String, planIds: Set<String>): Boolean =
            containsPlanId(basePlanId, planIds)

        @JvmName("floatFormatPrice")
        fun Float.formatPrice(): String = formatPrice(this)

        /** A one-time product's price, as the credit screens read it. */
        fun ProductDetails.priceInfo(): ProductDetails.OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails

        /**
         * Converts a dp value to whole pixels through dpToPx.
         */
        val Float.dp: Int
            get() = dpToPx(this)

        fun formatAmount(price: Float): String = formatPrice(price)

        /**
         * Exact membership test: "m" is found in {m, y}, "mo" is not, and an empty set always
         * gives false.
         */
        @JvmStatic
        fun containsPlanId(
            s: String,
            preferredIdClipSet: Set<String>
        ): Boolean {
            if (preferredIdClipSet.isEmpty()) return false
            return preferredIdClipSet.any { s == it }
        }

        @JvmStatic
        fun formatPrice(price: Float): String {
            val numberInstance = DecimalFormat()
            numberInstance.let {
                it.maximumFractionDigits = 2
                it.minimumFractionDigits = 2
            }
            val intPrice = price.toInt()
            // From 1000 upwards the last two integer digits are dropped
            val p = if ((intPrice / 1000) > 0) {
                ((intPrice / 100) * 100).toFloat()
            } else price
            val pf = BigDecimal(p.toDouble())
                .setScale(2, BigDecimal.ROUND_DOWN).toFloat()
            return numberInstance.format(pf)
        }
    }
}
