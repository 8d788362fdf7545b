/*
 * Shows a subscription paywall for one default plan and fills its yearly and weekly price labels.
 * On creation the screen wires its views and takes the plan's ProductDetails from
 * PurchaseAgent.pendingReceipts if one is there. Otherwise it starts a ProductDetailsQuery whose
 * listener is handed this activity. updatePriceText then renders either fixed fallback prices or
 * prices taken from the offers. The public productDetails, updatePrices and plan-id getters expose
 * that same state to the listener and handlers, and back presses go through a callback that opens
 * the retention screen at most once before leaving.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import app.databinding.ProfileBaseBinding2
import app.ui.listeners.ActivityActionListener
import app.ui.listeners.ActivityCallback
import app.ui.listeners.ButtonActionHandler
import app.ui.listeners.ClickActionHandler3
import app.ui.listeners.DialogAndActionListener
import app.ui.listeners.ViewActionHandler
import iap.BaseIapActivity
import app.iap.ui.LaunchIapV2Handler
import app.iap.ui.LaunchIapV2Listener
import app.prefs.AppPrefs
import price.PriceFormatter
import app.iap.PurchaseAgent
import widget.applyPaintFlags
import java.util.Currency
import view.setOnClick
import router.ActivityRouter

class LaunchIapActivityV2 : BaseIapActivity() {

    lateinit var binding: ProfileBaseBinding2
    private var subscriptionProduct: ProductDetails? = null
    /**
     * Product id matched against pendingReceipts and sent in the details query; productId returns
     * the same value.
     */
    val defaultPlanId = "sub_us_ca_1"
    /**
     * Sets, because offers are matched against them through containsPlanId; weeklyPlanIds is only
     * exposed through weeklyBasePlanIds here.
     */
    val yearlyPlanIds = setOf("sub-us-ca-yearly-1")
    val weeklyPlanIds = setOf("sub-us-ca-weekly-1")
    // BD users skip the retention offer; for others it is shown once on the first back press.
    private var isBdRegion = AppPrefs.instance.getBillingCountryCode() == "BD"
    /**
     * Results from the retention screen go to LaunchIapV2Handler, which is handed this activity;
     * registering as a field initializer makes the launcher exist before the activity starts, as
     * the Activity Result API requires.
     */
    private val iapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LaunchIapV2Handler(this))
    /**
     * Enabled from construction, so once added to the dispatcher in onCreate it replaces the
     * default finish-on-back.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isBdRegion) {
                val intent = Intent(this@LaunchIapActivityV2, RetentionIapActivityV2::class.java)
                iapLauncher.launch(intent)
                // Setting the flag marks the offer as shown, so the next back press falls through
                // to the exit path.
                isBdRegion = true
                return
            }
            // Finishing after starting EmptyNumberActivity keeps back navigation from returning to
            // this paywall.
            startActivity(Intent(this@LaunchIapActivityV2, EmptyNumberActivity::class.java))
            finish()
        }
    }

    override fun isBigSaleActivity(): Boolean = true

    /** Names the product callback and the dispatchers read. */
    var productDetails: ProductDetails?
        get() = subscriptionProduct
        set(value) {
            subscriptionProduct = value
        }
    val productId: String
        get() = defaultPlanId
    val yearlyBasePlanIds: Set<String>
        get() = yearlyPlanIds
    val weeklyBasePlanIds: Set<String>
        get() = weeklyPlanIds

    /** The large top banner fits tall screens (height at least twice the width). */
    val useLargeBanner: Boolean
        get() = resources.displayMetrics.heightPixels >= 2 * resources.displayMetrics.widthPixels

    /**
     * Adapts a handler object to the setOnClick extension; every clickable view in onCreate is
     * wired through this.
     */
    fun setActionListener(view: View, block: (View) -> Any?) = view.setOnClick(block)

    /**
     * Public entry to the private price renderer for callers outside this class.
     */
    fun updatePrices() = updatePriceText()

    /**
     * Event names handed to BaseIapActivity for the fail, cancel, close, success, show and click
     * cases.
     */
    override fun getErrorEventName(): String = "sn_vip_guide_fail"

    override fun getCancelEventName(): String = "sn_vip_guide_cancel"

    override fun getCloseEventName(): String = "sn_vip_guide_close"

    override fun getSuccessEventName(): String = "sn_vip_guide_succ"

    override fun getShowEventName(): String = "sn_vip_guide_show"

    override fun getClickEventName(): String = "sn_vip_guide_click"

    /**
     * Leaves this screen at once: hides the loader, routes to the main screen and finishes.
     */
    override fun initViews() {
        hideLoading()
        ActivityRouter.routeToMain(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_launch_iap_v2)
        onBackPressedDispatcher.addCallback(backCallback)
        setupEdgeToEdge(ActivityActionListener(this, 3), binding)
        // On tall screens the banner's percent height is set to 1.1 instead of the layout's value.
        if (useLargeBanner) {
            binding.ivTopBanner.updateLayoutParams<ConstraintLayout.LayoutParams> {
                matchConstraintPercentHeight = 1.1f
            }
        }
        setActionListener(binding.ivClose, DialogAndActionListener(this, 5))
        binding.tvPrivacyPolicy.applyPaintFlags(8, true)
        binding.tvTermsOfUse.applyPaintFlags(8, true)
        binding.tvSeeOtherPlans.applyPaintFlags(8, true)

        setActionListener(binding.tvPrivacyPolicy, ClickActionHandler3(this, 5))
        setActionListener(binding.tvTermsOfUse, ButtonActionHandler(this, 5))
        setActionListener(binding.tvIapAction, ViewActionHandler(this, 5))
        setActionListener(binding.tvSeeOtherPlans, ActivityCallback(this, 3))
        // A held details object for the default plan is used directly, so no query is made when
        // one matches.
        subscriptionProduct = PurchaseAgent.pendingReceipts.firstOrNull {
            it.productId == defaultPlanId
        }
        if (subscriptionProduct == null) {
            // Queries only the default plan.
            val query = ProductDetailsQuery(setOf(defaultPlanId), LaunchIapV2Listener(this))
            // Detach the previous query so its result no longer reaches this screen.
            productDetailsQuery?.callback = null
            productDetailsQuery = query
            PurchaseAgent.queryProductDetails(query)
        }
        // Runs right away even while a query may still be pending; with no details yet this shows
        // the fallback prices.
        updatePriceText()
        setNavigationBarColor2(ContextCompat.getColor(this, R.color.block_4))
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceText() {
        // Null when details are missing or the product has no subscription offers; both cases show
        // the fixed prices below.
        val offers = subscriptionProduct?.subscriptionOfferDetails
        if (offers == null) {
            val yearlyPriceText = getString(R.string.year_format, "$49.99")
            val yearText = getString(R.string.year)
            val text = "$yearlyPriceText $yearText"
            val yearColor = ContextCompat.getColor(this, R.color.iap_highlight)
            val spannableString = SpannableString(text)
            // Colors the first occurrence of the year label in the combined text.
            val startIndex = text.indexOf(yearText)
            spannableString.setSpan(
                ForegroundColorSpan(yearColor),
                startIndex,
                startIndex + yearText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvYearlyPrice.text = spannableString
            binding.tvWeeklyPrice.text = getString(R.string.week_free_desc, "$0.99")
            return
        }

        // The yearly base plan is the yearly offer without an offer id.
        val yearlyOffer = offers.firstOrNull {
            containsPlanId(it.basePlanId, yearlyPlanIds) && it.offerId.isNullOrBlank()
        } ?: return
        // Takes the first phase with a positive price, skipping a zero-price trial phase; if there
        // is no yearly base plan or no paid phase, both labels keep their current text.
        val yearlyPhase = yearlyOffer.pricingPhases.pricingPhaseList.firstOrNull {
            it.priceAmountMicros > 0L
        } ?: return

        var oneYearPrice = PriceFormatter.formatPricingPhase(yearlyPhase)
        // When this promotion offer exists, its second phase's price replaces the shown yearly
        // price; without a second phase the base plan price stays.
        val promotionOffer = offers.firstOrNull { it.offerId == "year-3-day-promotion" }
        if (promotionOffer != null) {
            val firstPhase = promotionOffer.pricingPhases.pricingPhaseList.getOrNull(0)
            if (firstPhase != null) {
                PriceFormatter.formatPricingPhase(firstPhase)
            }
            promotionOffer.pricingPhases.pricingPhaseList
                .getOrNull(1)
                ?.let {
                    oneYearPrice = PriceFormatter.formatPricingPhase(it)
                }
        }

        val yearlyPriceText = getString(R.string.year_format, oneYearPrice)
        val yearText = getString(R.string.year)
        val text = "$yearlyPriceText $yearText"
        val yearColor = ContextCompat.getColor(this, R.color.iap_highlight)
        val spannableString = SpannableString(text)
        val startIndex = text.indexOf(yearText)
        spannableString.setSpan(
            ForegroundColorSpan(yearColor),
            startIndex,
            startIndex + yearText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvYearlyPrice.text = spannableString
        // Symbol for the yearly phase's currency code, prefixed to the weekly amount.
        val symbol = Currency.getInstance(yearlyPhase.priceCurrencyCode)?.symbol
            ?: yearlyPhase.priceCurrencyCode
        // Yearly price spread over 52 weeks, converted from micros.
        val weeklyPrice = yearlyPhase.priceAmountMicros / 52f / 1_000_000L.toFloat()
        // For 49,990,000 micros the weekly amount is 49,990,000 / 52 / 1,000,000 ≈ 0.961 before
        // formatPrice; it always comes from the base plan phase, even when a promotion price is
        // shown above.
        val weeklyPriceText = PriceFormatter.formatPriceText(symbol + formatPrice(weeklyPrice))
        binding.tvWeeklyPrice.text = getString(R.string.week_free_desc, weeklyPriceText)
    }

}
