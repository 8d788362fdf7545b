/*
 * Shows a time-limited sale purchase screen for a phone number passed in the launching intent, and
 * returns that number with the server's reply once the purchase is confirmed. onCreate reads the
 * number, binds the layout, wires click handlers, starts the countdown and gets product details.
 * It either reuses a matching entry from PurchaseAgent.pendingReceipts or starts a query with a
 * callback that holds this activity. updatePlanPrices then picks an introductory two-price layout
 * or the plain layout in showSinglePlan. onServerPurchaseSuccess sends the number to the server on
 * an IO coroutine, logs the outcome and finishes with RESULT_OK.
 */
package com.synerix.talk.now.android.ui.iap

import com.hbb20.CCPCountry
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.billing2.ProductDetailsQuery
import app.calls.history.IapClickLambda
import app.calls.history.SelectionUiLambda
import app.calls.history.TestNumberLambda
import app.databinding.ProfileContentBinding
import app.history.NewNumber
import app.iap.PurchaseAgent
import iap.BaseIapActivity
import app.iap.ui.BigSaleLayoutListener
import app.iap.ui.BigSaleProductsCallback
import app.iap.ui.IapClickHandler
import app.iap.ui.IapFooterClickHandler
import app.iap.ui.PlanIdProvider
import app.iap.ui.startCountdown
import app.prefs.AppPrefs
import price.PriceFormatter
import app.server.api.ServerApi
import widget.applyPaintFlags
import app.ui.listeners.CallQualityClickListener
import app.ui.listeners.MixedUiCallback
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import view.setOnClick
import java.util.concurrent.TimeUnit
import app.format.formatPhoneNumber

class BigSaleIapActivity : BaseIapActivity() {
    /**
     * Computed once on first access, then used as the product id for lookup and query and compared
     * with "sub_us_ca_1" to choose the introductory layout.
     */
    val planId: String by lazy(PlanIdProvider(0))

    /**
     * Stays null until onCreate finds a cached entry; while it is null, updatePlanPrices shows
     * fixed fallback prices.
     */
    var productDetails: ProductDetails? = null
    /**
     * Assigned in onCreate before any check, so onServerPurchaseSuccess silently does nothing if
     * the intent carried no number.
     */
    private var selectedNumber: NewNumber? = null

    /**
     * Offers whose basePlanId passes containsPlanId against this set and that have no offerId
     * supply the yearly price.
     */
    val yearlyPlanIds = setOf(
        "sub-us-ca-yearly-1",
        "sub-us-ca-yearly-2",
        "sub-us-ca-yearly-3",
    )

    /**
     * Read only in the non-introductory branch, where a weekly base-plan offer must exist or
     * prices are left untouched.
     */
    val weeklyPlanIds = setOf(
        "sub-us-ca-weekly-promo-temp-1",
        "sub-us-ca-fixed-weekly-2",
        "sub-us-ca-weekly-3"
    )

    // The sale countdown ends 15 minutes after the activity is created.
    private val expiryTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15L)

    /**
     * Assigned only after the number check in onCreate, so touching it after that early finish
     * would throw.
     */
    lateinit var binding: ProfileContentBinding

    /** The end of the sale countdown, as the countdown coroutine reads it. */
    val expiryTimeMillis: Long
        get() = expiryTime

    /**
     * A null response counts as a failure in analytics. Both outcomes still return RESULT_OK, and
     * the intent may then carry a null response. A missing country code or provider is sent as an
     * empty string.
     */
    override fun onServerPurchaseSuccess() {
        val selectedNumber = selectedNumber ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            val country = selectedNumber.countryCode ?: ""
            val provider = selectedNumber.provider ?: ""
            val response = ServerApi.submitRequestDefault(
                country, selectedNumber.number, provider
            )
            if (response != null && response.isSuccessful) {
                val bundle = Bundle()
                bundle.putString("country", selectedNumber.countryCode)
                bundle.putString("number", selectedNumber.number)
                Analytics.logEvent(bundle, "sn_3_number_final_succ")
            } else {
                val bundle = Bundle()
                bundle.putString("country", selectedNumber.countryCode)
                bundle.putString("number", selectedNumber.number)
                Analytics.logEvent(bundle, "sn_3_number_final_fail")
            }
            // The UI calls and finish must run on the main thread; immediate skips a re-dispatch
            // when the coroutine is already there.
            withContext(Dispatchers.Main.immediate) {
                hideLoading()
                val intent = Intent().also {
                    it.putExtra("buy_number_resp", response)
                    it.putExtra("selected_number", selectedNumber)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Marks the weekly card as selected and picks the action text. Uses the same flag-and-plan
     * test as updatePlanPrices, so the two methods agree.
     */
    fun updateIntroductoryDesc() {
        binding.clYearlyPlan.isSelected = false
        binding.clWeeklyPlan.isSelected = true
        val has3DaysIntroduction = AppPrefs.getBoolean("has_3days_introductory_offers", false)
        if (has3DaysIntroduction && (planId == "sub_us_ca_1")) {
            val text = getString(R.string.iap_yearly_banner_privacy_info_text)
            binding.tvIapAction.text = text
            binding.tvIntroductoryWeeklyDesc.isVisible = true
        } else {
            val text = getString(R.string.iap_online_banner_privacy_info_text)
            binding.tvIapAction.text = text
            // isInvisible, unlike isVisible, keeps the view's space, so the layout does not shift
            // between the two states.
            binding.tvIntroductoryWeeklyDesc.isInvisible = true
        }
    }

    /**
     * If the yearly offer or its paid phase is missing, each branch returns early and leaves
     * whatever text was shown before.
     */
    @SuppressLint("SetTextI18n")
    fun updatePlanPrices() {
        val productDetails = this.productDetails
        val offers = productDetails?.subscriptionOfferDetails
        if (offers == null) {
            showSinglePlan("$49.99", "$9.99")
            return
        }

        val has3Days = AppPrefs.getBoolean("has_3days_introductory_offers", false)
        if (has3Days && (planId == "sub_us_ca_1")) {
            // Without an offerId the offer is the base plan, not a promotion; the phase filter on
            // priceAmountMicros > 0 skips free-trial phases.
            val primaryOffer = offers.firstOrNull { offer ->
                offer.basePlanId.containsPlanId(yearlyPlanIds) && offer.offerId.isNullOrBlank()
            } ?: return
            val pricingPhase = primaryOffer.pricingPhases.pricingPhaseList.firstOrNull { phase ->
                phase.priceAmountMicros > 0L
            } ?: return
            val price = PriceFormatter.format(pricingPhase)

            var price2 = "$9.99"
            var price1 = "$1.99"
            // Matched by exact offer id. If its phases are [intro, regular], price1 takes the
            // first and price2 the second. With only one phase, price2 keeps "$9.99".
            val secondOffer =
                this.productDetails?.subscriptionOfferDetails?.firstOrNull { it.offerId == "week-3-day-promotion-temp" }
            if (secondOffer != null) {
                val pricingPhases = secondOffer.pricingPhases.pricingPhaseList
                price1 = pricingPhases.getOrNull(0)?.let(PriceFormatter::format) ?: price1
                price2 = pricingPhases.getOrNull(1)?.let(PriceFormatter::format) ?: price2
            }

            // Shows the struck-through regular weekly price, the weekly note and the best-offer
            // badge that showSinglePlan hides.
            binding.tvLegacyWeeklyPrice.isVisible = true
            binding.tvWeeklyDesc.isVisible = true
            binding.ivBestOffer.isVisible = true

            binding.actionText.text = price
            binding.tvLegacyWeeklyPrice.text = price2
            binding.countText.text = price1

            // Nested resources: weekly_for_txt wraps the regular price, and that result is
            // inserted with the intro price into fill_from_weekly_txt.
            val text = getString(R.string.weekly_for_txt, price2)
            val text3 = getString(R.string.fill_from_weekly_txt, price1, text)
            binding.tvIntroductoryWeeklyDesc.text = text3
            val text2 = getString(R.string.iap_yearly_banner_privacy_info_text)
            binding.tvIapAction.text = text2
            binding.clWeeklyPlan.setBackgroundResource(R.drawable.shape_bg_iap_rounded_bg2)
        } else {
            // Both a yearly and a weekly base plan with a paid phase are required; if either is
            // missing, nothing is updated.
            val primaryOffer = offers.firstOrNull { offer ->
                offer.basePlanId.containsPlanId(yearlyPlanIds) && offer.offerId.isNullOrBlank()
            } ?: return
            val pricingPhase = primaryOffer.pricingPhases.pricingPhaseList.firstOrNull { phase ->
                phase.priceAmountMicros > 0L
            } ?: return
            val secondOffer = offers.firstOrNull { offer ->
                offer.basePlanId.containsPlanId(weeklyPlanIds) && offer.offerId.isNullOrBlank()
            } ?: return
            val secondPhase = secondOffer.pricingPhases.pricingPhaseList.firstOrNull { phase ->
                phase.priceAmountMicros > 0L
            } ?: return
            showSinglePlan(
                PriceFormatter.format(pricingPhase),
                PriceFormatter.format(secondPhase)
            )
        }

    }

    /**
     * Undoes everything the introductory branch sets: hides its extra views, clears its
     * description and restores the plain background and action text.
     */
    private fun showSinglePlan(price: String, countPrice: String) {
        binding.tvLegacyWeeklyPrice.isVisible = false
        binding.tvWeeklyDesc.isVisible = false
        binding.ivBestOffer.isVisible = false
        binding.countText.text = countPrice
        binding.actionText.text = price
        binding.tvIntroductoryWeeklyDesc.text = ""
        val text = getString(R.string.iap_online_banner_privacy_info_text)
        binding.tvIapAction.text = text
        binding.clWeeklyPlan.setBackgroundResource(R.drawable.shape_bg_iap_rounded_bg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectedNumber = intent.getSerializableExtra("selected_number") as? NewNumber
        this.selectedNumber = selectedNumber
        // Closes at once without a number; binding is never set, so nothing after this may run.
        if (selectedNumber == null) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_big_sale_iap)

        setupEdgeToEdge(CallQualityClickListener(this, 2), binding)

        binding.ivClose.setOnClick(IapFooterClickHandler(this, 0))
        binding.tvPrivacyPolicy.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvPrivacyPolicy.setOnClick(SelectionUiLambda(this, 2))
        binding.tvTermsOfUse.setOnClick(IapClickLambda(this, 2))
        binding.tvIapAction.setOnClick(TestNumberLambda(this, 2))
        binding.clWeeklyPlan.setOnClick(MixedUiCallback(this, 3))
        binding.clYearlyPlan.setOnClick(IapClickHandler(this, 0))
        // The struck-through style marks this as the old price beside the sale price.
        binding.tvLegacyWeeklyPrice.applyPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG, true)

        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(BigSaleLayoutListener(this))

        // Tied to lifecycleScope, so the countdown is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            startCountdown()
        }

        // Runs before the prices are filled so the weekly selection and default action text are in
        // place first.
        updateIntroductoryDesc()

        // An entry with the same product id avoids a network query.
        val oldProductDetails =
            PurchaseAgent.pendingReceipts.firstOrNull { it.productId == planId }

        if (oldProductDetails == null) {
            val params2 = ProductDetailsQuery(setOf(planId), BigSaleProductsCallback(this))
            // Clears the listener on any earlier query so only the new query's callback stays
            // attached.
            secondaryQuery?.listener = null
            secondaryQuery = params2
            PurchaseAgent.queryProducts(params2)
        } else {
            productDetails = oldProductDetails
        }
        // Runs at once; while a query is still pending, productDetails is null and the fallback
        // prices show.
        updatePlanPrices()

        // Always non-null here because of the earlier check; the elvis only satisfies the
        // compiler.
        val number = this.selectedNumber ?: return

        val phoneNumber = number.number.formatPhoneNumber()
        binding.phoneText.text = phoneNumber
        binding.addressText.text = number.country

        val flagSource = CCPCountry()
            .also {
                // A null or blank country code falls back to "US" to pick the flag resource.
                it.nameCode = number.countryCode?.takeIf { code -> code.isNotBlank() } ?: "US"
            }.flagID
        // The default flag is shown while loading, on a load error and when the source is null.
        Glide.with(this)
            .load(flagSource)
            .placeholder(R.drawable.ic_all_flag_default)
            .error(R.drawable.ic_all_flag_default)
            .fallback(R.drawable.ic_all_flag_default).into(binding.menuButton)
    }
}
