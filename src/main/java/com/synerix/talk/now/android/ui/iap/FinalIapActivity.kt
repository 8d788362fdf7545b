/*
 * Shows a subscription offer screen with a yearly and a weekly plan, a carousel of banner items
 * and dot indicators, and price labels. onCreate wires click handlers, selects the yearly plan and
 * takes the product's details from PurchaseAgent's cached list or starts a new query. updatePrices
 * fills the labels from those details, or from fixed dollar text while they are null. The carousel
 * adapter reports an effectively endless item count and wraps positions onto bannerItems, and a
 * coroutine started on lifecycleScope runs FinalIapViewPagerLoop against this activity.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import app.databinding.LabelBaseBinding
import app.databinding.PagerBinding
import iap.BannerItemsFactory
import iap.BaseIapActivity
import app.iap.ui.FinalIapPageChangeListener
import app.iap.ui.FinalIapProductsListener
import app.iap.ui.FinalIapViewPagerLoop
import java.util.Currency
import kotlinx.coroutines.launch
import app.ui.listeners.FooterLinkClickListener
import app.ui.listeners.MiscClickActions
import app.ui.listeners.NavigationActionHandler
import app.ui.listeners.PlanClickListener
import app.ui.listeners.ScreenActionListener
import app.ui.listeners.UiActionHandler
import app.ui.listeners.ViewActionHandler3
import app.ui.listeners.ViewClickListener
import price.PriceFormatter
import app.iap.PurchaseAgent
import widget.applyPaintFlags
import view.setOnClick
import app.util.dpToPx
import router.ActivityRouter

class FinalIapActivity : BaseIapActivity() {

    /**
     * The product is matched by this id in the cached list and in the query. The two base plan id
     * sets pick the yearly and weekly offers in updatePrices.
     */
    val productId = "sub_us_ca_1"
    val yearlyBasePlanIds = setOf("sub-us-ca-yearly-discount-1")
    val weeklyBasePlanIds = setOf("sub-us-ca-weekly-1")

    val bannerItems by lazy(BannerItemsFactory())

    /**
     * Stays null until a cached entry matches productId. While it is null, updatePrices shows
     * fixed dollar prices.
     */
    var productDetails: ProductDetails? = null

    lateinit var binding: PagerBinding

    override fun initViews() {
        hideLoading()
        ActivityRouter.navigate(this)
        finish()
    }

    override fun isBigSaleActivity(): Boolean = true

    companion object {
        /** The first carousel page. */
        const val START_INDEX = 0
    }

    /**
     * These six overrides give the analytics event names the base class logs for show, click,
     * close, success, failure and cancel.
     */
    override fun getShowEventName(): String {
        return "sn_vip_saveguide_show"
    }

    override fun getClickEventName(): String {
        return "sn_vip_saveguide_click"
    }

    override fun getCloseEventName(): String {
        return "sn_vip_saveguide_close"
    }

    override fun getSuccessEventName(): String {
        return "sn_vip_saveguide_succ"
    }

    override fun getErrorEventName(): String {
        return "sn_vip_saveguide_fail"
    }

    override fun getCancelEventName(): String {
        return "sn_vip_saveguide_cancel"
    }

    inner class CarouselViewHolder(val binding: LabelBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return CarouselViewHolder(
                LabelBaseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * Reporting Int.MAX_VALUE lets the pager keep moving forward, and onBindViewHolder wraps
         * each position back onto the banner list.
         */
        override fun getItemCount(): Int = Int.MAX_VALUE

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
        ) {
            val binding = (holder as CarouselViewHolder).binding
            // The position wraps by modulo. With 3 banner items, position 7 shows item 7 % 3 = 1.
            val item = bannerItems[position % bannerItems.size]
            binding.text.apply {
                text = item.title
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_final_iap)
        setupEdgeToEdge(UiActionHandler(this, 4), binding)

        binding.ivClose.setOnClick(NavigationActionHandler(this, 5))

        binding.tvPrivacyPolicy.applyPaintFlags(
            Paint.UNDERLINE_TEXT_FLAG, true
        )
        binding.tvTermsOfUse.applyPaintFlags(
            Paint.UNDERLINE_TEXT_FLAG, true
        )
        binding.labelThird.applyPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG, true)

        binding.tvPrivacyPolicy.setOnClick(ViewActionHandler3(this, 5))
        binding.tvTermsOfUse.setOnClick(FooterLinkClickListener(this, 4))
        binding.tvIapAction.setOnClick(ScreenActionListener(this, 5))
        binding.clYearlyPlan.setOnClick(ViewClickListener(this, 5))
        binding.clWeeklyPlan.setOnClick(MiscClickActions(this, 3))
        binding.ivSwitch.setOnClick(PlanClickListener(this, 3))

        // Selecting the yearly plan sets the initial highlight, switch state and action button
        // text before any prices are shown.
        selectPlan(binding.clYearlyPlan)

        // Cached details are reused when present, so a query is only issued when nothing matches
        // productId.
        productDetails = PurchaseAgent.pendingReceipts.firstOrNull { it.productId == productId }

        if (productDetails == null) {
            val query = ProductDetailsQuery(
                productIds = setOf(productId),
                listener = FinalIapProductsListener(this)
            )
            // 丢弃上一次查询的回调
            pendingQuery?.onComplete = null
            // The new query is kept in pendingQuery so a later onCreate can detach its callback
            // the same way.
            pendingQuery = query
            PurchaseAgent.queryProductDetails(query)
        }

        // Runs whether or not details were found, so the labels show fallback prices until real
        // details arrive.
        updatePrices()

        val params = LinearLayout.LayoutParams(
            dpToPx(8f),
            dpToPx(8f)
        ).apply {
            marginStart = dpToPx(4f)
            marginEnd = dpToPx(4f)
        }

        // Adds one indicator dot per banner item, each 8dp square with 4dp on both sides.
        repeat(bannerItems.size) {
            val indicator = View(this)
            indicator.setBackgroundResource(R.drawable.selector_blue_ring_stroke_circle)
            binding.containerLinear.addView(indicator, params)
        }

        binding.containerLinear.getChildAt(0).isSelected = true

        binding.pager.apply {
            offscreenPageLimit = 1
            // Swiping is turned off, so only code changes the page.
            isUserInputEnabled = false
            registerOnPageChangeCallback(FinalIapPageChangeListener(this@FinalIapActivity))
            adapter = CarouselAdapter()
            // Runs in the activity's lifecycleScope, so the coroutine is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch { FinalIapViewPagerLoop(this@FinalIapActivity)() }
        }

        setNavigationBarColor2(ContextCompat.getColor(this, R.color.common_bg))
    }

    /**
     * Exactly one of the two plan views ends up selected. The switch mirrors the yearly selection,
     * and the action text is iap_try_now for yearly and iap_continue otherwise.
     */
    fun selectPlan(view: View) {
        binding.clYearlyPlan.isSelected = view == binding.clYearlyPlan
        binding.clWeeklyPlan.isSelected = view == binding.clWeeklyPlan
        binding.ivSwitch.isSelected = binding.clYearlyPlan.isSelected
        if (view == binding.clYearlyPlan) {
            binding.tvIapAction.text = getString(R.string.iap_try_now)
        } else {
            binding.tvIapAction.text = getString(R.string.iap_continue)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updatePrices() {
        val subscriptionOfferDetails = productDetails?.subscriptionOfferDetails
        if (subscriptionOfferDetails == null) {
            binding.labelSeventh.text = getString(R.string.iap_price_then, "$29.99")
            binding.labelThird.text = "$199.99"
            binding.labelFirst.text = getString(R.string.iap_dollar_per_wk, "$2.99")
            binding.labelSixth.text = getString(R.string.iap_price_per_week, "$9.99")
            return
        }
        val yearlyOfferDetails = subscriptionOfferDetails.firstOrNull {
            containsPlanId(it.basePlanId, yearlyBasePlanIds) && it.offerId.isNullOrBlank()
        } ?: return
        // Takes the first pricing phase with a positive price, so a free phase at the start is
        // skipped.
        var weekPhasePrice = yearlyOfferDetails.pricingPhases.pricingPhaseList.firstOrNull {
            it.priceAmountMicros > 0
        } ?: return
        binding.labelSeventh.text =
            getString(R.string.iap_price_then, PriceFormatter.formatPhase(weekPhasePrice))

        // 计算划线价（年费价格 / 0.25）
        val currencyCode = weekPhasePrice.priceCurrencyCode
        val symbol = Currency.getInstance(currencyCode)?.symbol ?: currencyCode
        // The strike-through price is the yearly price divided by 0.25. For example, 49,990,000
        // micros gives 49.99 / 0.25 = 199.96.
        val weeklyPrice =
            weekPhasePrice.priceAmountMicros.toFloat() / 0.25f / 1000000
        binding.labelThird.text = PriceFormatter.formatPriceText(symbol + formatPrice(weeklyPrice))
        // 计算年费每周价格
        val discountWeeklyPrice = weekPhasePrice.priceAmountMicros.toFloat() / 52f / 1000000
        binding.labelFirst.text = getString(
            R.string.iap_dollar_per_wk,
            PriceFormatter.formatPriceText(symbol + formatPrice(discountWeeklyPrice))
        )

        // 获取周费价格
        val weeklyOfferDetails = subscriptionOfferDetails.firstOrNull {
            containsPlanId(it.basePlanId, weeklyBasePlanIds) && it.offerId.isNullOrBlank()
        } ?: return
        // The variable is reused for the weekly plan, again taking its first phase with a positive
        // price.
        weekPhasePrice = weeklyOfferDetails.pricingPhases.pricingPhaseList.firstOrNull {
            it.priceAmountMicros > 0
        } ?: return
        binding.labelSixth.text =
            getString(R.string.iap_price_per_week, PriceFormatter.formatPhase(weekPhasePrice))
    }
}
