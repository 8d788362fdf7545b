/*
 * A subscription offer screen: it reads an optional product id and phone number from the launching
 * intent, then looks for that product's billing details first in PurchaseAgent's pending receipts
 * and otherwise through a new query. The prices on the yearly, monthly and weekly cards come from
 * the product's base-plan offers, with fixed text shown while no details are known. The user
 * selects one card, and the buy button turns that card into a set of base plan ids for
 * purchaseProductWithPlan. A swipe-disabled ViewPager2 with an endlessly repeating adapter shows
 * the benefit labels, paged by GeneralIapViewPagerLoop, with one dot per label in tabContainer.
 * initViews either switches to the given number or submits the selected number to the server and
 * finishes with the response.
 */
package com.synerix.talk.now.android.ui.iap

import analytics.Analytics
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Build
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
import app.databinding.PagerLayoutBinding
import iap.BaseIapActivity
import iap.EventParcel
import app.iap.ui.GeneralIapPageChangeListener
import app.iap.ui.GeneralIapProductsListener
import app.iap.ui.GeneralIapViewPagerLoop
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.goBack
import app.history.NewNumber
import pricing.displayPrice
import pricing.formattedPrice
import app.iap.PurchaseAgent
import app.server.api.ServerApi
import widget.applyPaintFlags
import view.setOnClick
import app.util.dpToPx
class GeneralIapActivity : BaseIapActivity() {
    companion object {
        // 默认开始的页面
        const val START_PAGE = 0
    }

    lateinit var binding: PagerLayoutBinding
    /**
     * Stays null when the product is neither in pendingReceipts nor set elsewhere; while it is
     * null the buy button does nothing and updatePrices shows fixed fallback prices.
     */
    var productDetails: ProductDetails? = null

    /**
     * Chosen once from the SDK level: API 28–30 gives weekly-1, 31–33 gives weekly-3, and every
     * other level, below 28 included, gives monthly-2. It is used only when no specific product id
     * was passed.
     */
    val defaultProductId: String by lazy {
        when (Build.VERSION.SDK_INT) {
            in 28..30 -> {
                "sub-us-ca-weekly-1"
            }
            in 31..33 -> {
                "sub-us-ca-weekly-3"
            }
            else -> {
                "sub-us-ca-monthly-2"
            }
        }
    }
    var specificProductId: String = ""
    var specificNumber: String = ""

    /**
     * Offers are matched against these sets through matchesBasePlan, and purchase passes the set
     * of the selected card as the allowed plans.
     */
    val yearlySubIds = setOf(
        "sub-us-ca-yearly-1",
        "sub-us-ca-yearly-2",
        "sub-us-ca-yearly-3",
    )

    val monthlySubIds = setOf(
        "sub-us-ca-monthly-1",
        "sub-us-ca-monthly-2",
        "sub-us-ca-monthly-3",
    )

    val weeklySubIds = setOf(
        "sub-us-ca-weekly-1",
        "sub-us-ca-fixed-weekly-2",
        "sub-us-ca-weekly-3",
    )

    /**
     * The list size sets the number of indicator dots, and the adapter wraps positions by it.
     */
    val pageItems by lazy {
        listOf(
            EventParcel(R.string.iap_benefits_get_loved, R.drawable.ic_checkmark),
            EventParcel(R.string.iap_benefits_get_loved_2, R.drawable.ic_checkmark),
            EventParcel(R.string.iap_benefits_get_loved_3, R.drawable.ic_checkmark),
        )
    }

    /**
     * A blank or whitespace-only extra falls back to the SDK-based default.
     */
    fun getProductId(): String {
        return specificProductId.takeIf { it.isNotBlank() } ?: defaultProductId
    }

    override fun getShowEventName(): String {
        return "sn_vip_general_show"
    }

    override fun getClickEventName(): String {
        return "sn_vip_general_click"
    }

    override fun getSuccessEventName(): String {
        return "sn_vip_general_succ"
    }

    override fun getErrorEventName(): String {
        return "sn_vip_general_fail"
    }

    override fun getCancelEventName(): String {
        return "sn_vip_general_cancel"
    }

    override fun getCloseEventName(): String {
        return "sn_vip_general_close"
    }

    override fun isBigSaleActivity(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, which getProductId and initViews treat as absent.
        specificProductId = intent.getStringExtra("specific_product_id") ?: ""
        specificNumber = intent.getStringExtra("specific_number") ?: ""

        // binding must exist before setupEdgeToEdge and every listener below, since they and its
        // updatePrices callback all reach into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_general_iap)
        setupEdgeToEdge({ updatePrices() }, binding)

        binding.ivClose.setOnClick {
            goOnIapClose()
        }

        binding.tvPrivacyPolicy.applyPaintFlags(flags = Paint.UNDERLINE_TEXT_FLAG, isEnable = true)
        binding.tvTermsOfUse.applyPaintFlags(flags = Paint.UNDERLINE_TEXT_FLAG, isEnable = true)
        // dateText is struck through because updatePrices fills it with a higher reference price.
        binding.dateText.applyPaintFlags(flags = Paint.STRIKE_THRU_TEXT_FLAG, isEnable = true)
        binding.tvPrivacyPolicy.setOnClick {
            openPrivacyPolicy()
        }
        binding.tvTermsOfUse.setOnClick {
            openTermsOfUse()
        }

        // Taps are ignored until productDetails is known.
        binding.tvIapAction.setOnClick {
            if (productDetails != null) {
                purchase(this, productDetails!!)
            }
        }

        binding.clYearlyPlan.setOnClick { updateSelectedPlan(binding.clYearlyPlan) }
        binding.clMonthlyPlan.setOnClick { updateSelectedPlan(binding.clMonthlyPlan) }
        binding.clWeeklyPlan.setOnClick { updateSelectedPlan(binding.clWeeklyPlan) }
        // The yearly card starts selected, so purchase falls back to the yearly plans if nothing
        // else is chosen.
        updateSelectedPlan(binding.clYearlyPlan)

        // Reusing details already held by PurchaseAgent avoids a billing query.
        productDetails =
            PurchaseAgent.pendingReceipts.find { it.productId == getProductId() }
        if (productDetails == null) {
            val productDetailsQuery = ProductDetailsQuery(
                productIds = setOf(getProductId()),
                listener = GeneralIapProductsListener(this)
            )
            // Detach the previous query's listener before replacing it
            currentProductsQuery?.productsListener = null
            // Kept so that the next replacement can detach this query's listener.
            currentProductsQuery = productDetailsQuery
            PurchaseAgent.queryProducts(productDetailsQuery)
        }
        // Runs at once so the cards show real prices when details were found, or the fixed
        // fallback text otherwise.
        updatePrices()

        val lp = LinearLayout.LayoutParams(dpToPx(8F), dpToPx(8F)).apply {
            marginStart = dpToPx(4F)
            marginEnd = dpToPx(4F)
        }

        repeat(pageItems.size) {
            val view = View(this)
            view.setBackgroundResource(R.drawable.selected_tab_point_bg)
            binding.tabContainer.addView(view, lp)
        }

        binding.tabContainer.getChildAt(START_PAGE).isSelected = true

// 初始化ViewPager2
        binding.pager.apply {
            offscreenPageLimit = 1
            // Swiping is off, so pages change only through the loop launched below.
            isUserInputEnabled = false

            registerOnPageChangeCallback(GeneralIapPageChangeListener(this@GeneralIapActivity))
            adapter = BenefitsAdapter()
        }

// 启动协程循环
        lifecycleScope.launch {
            // The loop runs in lifecycleScope, so it is cancelled together with the activity's
            // lifecycle.
            GeneralIapViewPagerLoop(this@GeneralIapActivity)()
        }
        setStatusBarColor(ContextCompat.getColor(this, R.color.blue))
    }

    override fun initViews() {
        // A specific number takes priority over a selected_number extra.
        if (specificNumber.isNotEmpty()) {
            changeNumber(specificNumber, true)
        } else {
            val number = intent.getSerializableExtra("selected_number") as? NewNumber
            if (number != null){
                // The server call runs on the IO dispatcher; its outcome is logged as a success or
                // fail event with the country and number.
                lifecycleScope.launch(Dispatchers.IO) {
                    val numberFull = number.number
                    val countryCode = number.countryCode ?: ""
                    val provider = number.provider ?: ""
                    val result = ServerApi.submitRequestDefault(countryCode, numberFull, provider)
                    val bundle = Bundle()
                    // A null result counts as a failure, just like an unsuccessful one.
                    if (result?.isSuccessful == true){
                        bundle.putString("country",number.countryCode)
                        bundle.putString("number",numberFull)
                        Analytics.logEvent(bundle,"sn_3_number_final_succ")
                    } else {
                        bundle.putString("country",number.countryCode)
                        bundle.putString("number",numberFull)
                        Analytics.logEvent(bundle,"sn_3_number_final_fail")
                    }
                    // UI work and finish go back to the main thread. RESULT_OK is set for success
                    // and failure alike, so the caller has to inspect buy_number_resp, which may
                    // be null.
                    withContext(Dispatchers.Main.immediate) {
                        hideLoading()

                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("buy_number_resp", result)
                            putExtra("selected_number",number)
                        })
                        finish()
                    }
                }
            } else {
                // With no number to handle, the screen leaves at once.
                hideLoading()
                goBack()
                finish()
            }
        }
    }

    /** Closing the offer leaves the flow that opened it. */
    fun goOnIapClose() {
        finish()
    }

    /** Buys the plan whose card is selected. */
    fun purchase(activity: GeneralIapActivity, details: ProductDetails) {
        // Monthly is checked first, then weekly, and anything else means yearly;
        // updateSelectedPlan keeps only one card selected.
        val planIds = when {
            activity.binding.clMonthlyPlan.isSelected -> monthlySubIds
            activity.binding.clWeeklyPlan.isSelected -> weeklySubIds
            else -> yearlySubIds
        }
        // The product id comes from the details, while planIds limits which base plans of that
        // product may be bought.
        activity.purchaseProductWithPlan(details.productId, planIds, null)
    }

    /**
     * Views are compared by reference, so the given card becomes the only selected one; any other
     * view clears all three.
     */
    fun updateSelectedPlan(view: View) {
        binding.clYearlyPlan.isSelected = view == binding.clYearlyPlan
        binding.clMonthlyPlan.isSelected = view == binding.clMonthlyPlan
        binding.clWeeklyPlan.isSelected = view == binding.clWeeklyPlan
    }

    @SuppressLint("SetTextI18n")
    fun updatePrices() {
        // A local copy of the mutable property allows the smart cast below.
        val productDetails = productDetails
        val subOffers = productDetails?.subscriptionOfferDetails
        // Without subscription offers, all four fields get fixed placeholder prices and nothing
        // else runs.
        if (subOffers == null) {
            binding.detailText.text = "\$49.99"
            binding.dateText.text = "\$69.99"
            binding.actionText.text = "\$9.99"
            binding.subtitleText.text = "\$12.99"
            return
        }

        // Base plans without an offer carry the regular price
        val yearlyOffer = subOffers.find {
            matchesBasePlan(it.basePlanId, yearlySubIds) &&
                    it.offerId.isNullOrBlank()
        } ?: return

        // Taking the first phase with a positive price skips free-trial phases, whose
        // priceAmountMicros is 0.
        val yearlyPhase = yearlyOffer.pricingPhases.pricingPhaseList.find {
            it.priceAmountMicros > 0
        } ?: return
        binding.detailText.text = yearlyPhase.displayPrice()
        // The reference price is the yearly price divided by 0.75, which makes yearly look 25%
        // off. For example, 49,990,000 micros / 0.75 / 1,000,000 ≈ 66.65, shown after the currency
        // symbol, or after the currency code when no symbol is found.
        binding.dateText.text = (Currency.getInstance(yearlyPhase.priceCurrencyCode)?.symbol ?: yearlyPhase.priceCurrencyCode)
            .plus((yearlyPhase.priceAmountMicros / 0.75f / 1000000).formatPrice())
            .formattedPrice()

        // Each early return stops the remaining updates, so when the yearly plan is missing the
        // monthly and weekly fields keep their earlier text.
        val monthOffer = subOffers.find {
            matchesBasePlan(it.basePlanId, monthlySubIds) &&
                    it.offerId.isNullOrBlank()
        } ?: return
        val monthPhase = monthOffer.pricingPhases.pricingPhaseList.find {
            it.priceAmountMicros > 0
        } ?: return

        binding.subtitleText.text = monthPhase.displayPrice()

        val weeklyOffer = subOffers.find {
            matchesBasePlan(it.basePlanId, weeklySubIds) &&
                    it.offerId.isNullOrBlank()
        } ?: return
        val weeklyPhase = weeklyOffer.pricingPhases.pricingPhaseList.find {
            it.priceAmountMicros > 0
        } ?: return

        binding.actionText.text = weeklyPhase.displayPrice()
    }

    /**
     * Keeps the inflated label binding so onBindViewHolder can set text and icon without lookups.
     */
    inner class BenefitViewHolder(val binding: LabelBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class BenefitsAdapter : RecyclerView.Adapter<BenefitViewHolder>() {
        override fun getItemCount(): Int {
            // A practically endless count lets the pager keep moving forward while the items
            // repeat.
            return Int.MAX_VALUE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BenefitViewHolder {
            val binding = LabelBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BenefitViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
            // The modulo cycles the labels: with three items, position 7 shows the second one (7 %
            // 3 = 1).
            val parcel = pageItems[position % pageItems.size]
            holder.binding.text.setText(parcel.textRes)
            holder.binding.text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                parcel.iconRes,
                0,
                0,
                0
            )
        }
    }
}
