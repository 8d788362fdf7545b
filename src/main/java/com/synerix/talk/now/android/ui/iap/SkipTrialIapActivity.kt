/*
 * Shows a dialog-sized paywall for one subscription product that switches between a discounted
 * yearly plan and a weekly plan, taking prices from Play Billing product details. onCreate sizes
 * the window and wires the buttons. It then reads the product from PurchaseAgent's cached list, or
 * starts a ProductDetailsQuery when the product is absent, and calls bindPrices right away. The
 * showYearlyPlan flag is the shared state: the switch button flips it and rebinds. The upgrade
 * button goes through initViews, which shows loading and launches checkActiveNumbers in the
 * lifecycle scope.
 */
package com.synerix.talk.now.android.ui.iap

import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.iap.PurchaseAgent
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import app.databinding.ProfileBinding
import kotlinx.coroutines.launch
import iap.BaseIapActivity
import app.iap.ui.SkipTrialIapCallback
import pricing.formatPrice
import pricing.formatPriceText
import app.billing2.ProductDetailsQuery
import java.util.Currency
import view.setOnClick
import app.util.screenWidth

class SkipTrialIapActivity : BaseIapActivity() {

    /**
     * Assigned in onCreate only after the landscape check, so in landscape it stays uninitialised
     * and any access to it would throw.
     */
    private lateinit var binding: ProfileBinding
    /**
     * Stays null when neither the cache nor the query has supplied the product; bindPrices then
     * shows its hard-coded fallback prices.
     */
    var productDetails: ProductDetails? = null

    val productId = "sub_us_ca_1"
    val discountBasePlanIds = setOf("sub-us-ca-yearly-discount-final-1")
    val weeklyBasePlanIds = setOf("sub-us-ca-weekly-1")
    /**
     * True shows the yearly discount plan and false shows the weekly plan; tvSwitchSubPlan toggles
     * it.
     */
    var showYearlyPlan = true

    override fun getShowEventName() = "sn_vip_paynow_pop_show"

    override fun getClickEventName() = "sn_vip_paynow_pop_click"

    override fun getCancelEventName() = "sn_vip_paynow_pop_cancel"

    override fun getErrorEventName() = "sn_vip_paynow_pop_fail"

    override fun getSuccessEventName() = "sn_vip_paynow_pop_succ"

    override fun getCloseEventName() = "sn_vip_paynow_pop_close"

    override fun initViews() {
        showLoading()
        lifecycleScope.launch { checkActiveNumbers() }
    }

    /**
     * For each plan it picks the offer whose base plan matches and whose offerId is null or blank,
     * then takes the first phase priced above zero, so zero-priced phases are skipped.
     */
    fun bindPrices() {
        if (showYearlyPlan) {
            val discountOffer = productDetails?.subscriptionOfferDetails
                ?.find { pd ->
                    pd.basePlanId.containsPlanId(discountBasePlanIds)
                            && pd.offerId.isNullOrBlank()
                }
            // These fallbacks stay when there is no product, no matching offer or no paid phase.
            var priceTag = "$29.99"
            var originTag = "$149.99"
            // 先获取价格，然后计算原价
            val pricePhase = discountOffer?.pricingPhases?.pricingPhaseList
                ?.firstOrNull { it.priceAmountMicros > 0 }
            if (pricePhase != null) {
                priceTag = pricePhase.formatPrice()
                val currencyCode = pricePhase.priceCurrencyCode
                val currency = Currency.getInstance(currencyCode)
                // The struck-through price is the paid price divided by 0.2, so five times higher:
                // 29,990,000 micros / 0.2 / 1,000,000 = 149.95 before formatAmount.
                val price = formatAmount(pricePhase.priceAmountMicros / 0.2f / 1_000_000)
                // The currency code is used as the prefix when the symbol is null.
                originTag = "${currency?.symbol ?: currencyCode}$price".formatPriceText()
            }
            binding.apply {
                valueView.text = priceTag
                footerView.text = getString(R.string.text_discount_tip)
                tvOriginPrice.text = originTag
                tvOriginPrice.visibility = View.VISIBLE
                ivDiscount.visibility = View.VISIBLE
                layoutContent.setBackgroundResource(R.drawable.bg_pop_layout_special)
                tvSwitchSubPlan.text = getString(R.string.text_speical_offer)
            }
        } else {
            val weekOffer = productDetails?.subscriptionOfferDetails
                ?.find { pd ->
                    pd.basePlanId.containsPlanId(weeklyBasePlanIds)
                            && pd.offerId.isNullOrBlank()
                }
            // The weekly plan uses the same offer and phase rules and falls back to "$7.99".
            val priceTag = weekOffer?.pricingPhases?.pricingPhaseList
                ?.firstOrNull { it.priceAmountMicros > 0 }
                ?.formatPrice() ?: "$7.99"
            binding.apply {
                valueView.text = priceTag
                footerView.text = getString(R.string.text_weekly_vip_access)
                tvOriginPrice.visibility = View.GONE
                ivDiscount.visibility = View.GONE
                layoutContent.setBackgroundResource(R.drawable.bg_pop_layout_normal)
                tvSwitchSubPlan.text = getString(R.string.choose_other_plan)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Landscape closes the dialog before the layout is set, so the return is needed to keep
        // the later binding calls from running.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_skip_trial_iap)
        // The window is 80% of the screen width, for example 1080 px gives 864 px, and its height
        // wraps the content.
        val edge = (screenWidth() * 0.8f).toInt()
        window?.setLayout(edge, ViewGroup.LayoutParams.WRAP_CONTENT)
        setFinishOnTouchOutside(true)
        val spPaint = binding.tvOriginPrice.paint
        // Assigning flags replaces all existing paint flags, which is why anti-aliasing is
        // switched back on afterwards.
        spPaint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        spPaint.isAntiAlias = true

        val action = intent
        if (action != null) {
            // The credit_ran_out extra swaps the title and detail text; if it is missing, the
            // layout defaults stay.
            if (action.getBooleanExtra("credit_ran_out", false) == true) {
                binding.detailView.text = getString(R.string.text_need_credit)
                binding.titleView.text = getString(R.string.text_buy_credit)
            }
        }
        binding.tvUpgradeNow.setOnClick {
            initViews()
        }
        binding.tvSwitchSubPlan.setOnClick {
            showYearlyPlan = !showYearlyPlan
            bindPrices()
        }
        productDetails =
            PurchaseAgent.productDetailsList.find { it.productId == productId }
        if (productDetails == null) {
            val query = ProductDetailsQuery(
                setOf(productId),
                SkipTrialIapCallback(this@SkipTrialIapActivity)
            )
            // The listener of the previous query is detached before this query replaces it.
            secondaryQuery?.listener = null
            secondaryQuery = query
            PurchaseAgent.buildQueryProducts(query)
        }
        // This runs before any query result arrives, so the fallback or cached prices show at
        // first.
        bindPrices()
    }
}
