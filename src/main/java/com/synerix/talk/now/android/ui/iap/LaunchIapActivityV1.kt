/*
 * Presents a launch subscription paywall with a yearly and a weekly plan and a carousel of
 * privilege items whose pages change only from code. Prices come from the base plans (offers with
 * a blank offerId) of one product's details. Those details are taken from
 * PurchaseAgent.pendingReceipts or requested with a ProductDetailsQuery, and fixed strings are
 * used when no offer details exist. Plan selection is a two-state toggle held in the views'
 * isSelected flags, and the button text follows it. Back presses first open a retention screen
 * through purchaseLauncher and then leave for EmptyNumberActivity; users whose billing country is
 * "BD" skip the retention step.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.billing2.ProductDetailsQuery
import app.login.UiCallback
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import app.databinding.LabelBaseBinding
import app.databinding.PagerBaseBinding
import iap.BaseIapActivity
import iap.EventParcel
import app.iap.ui.LaunchIapPageListener
import app.iap.ui.LaunchIapV1Listener
import app.iap.ui.setupViewPagerCoroutine
import java.util.Currency
import kotlinx.coroutines.launch
import app.ui.listeners.ClickActionHandler2
import app.ui.listeners.ClickActions
import app.ui.listeners.ListCallback
import app.ui.listeners.OtherClickActions
import app.ui.listeners.PlanToggleHandler
import app.ui.listeners.ScreenActionHandler2
import app.prefs.AppPrefs
import price.PriceFormatter
import app.calls.history.MultiActionClick
import privileges.PrivilegeListProvider
import app.iap.PurchaseAgent
import results.ActivityResultHandler
import router.ActivityRouter
import widget.applyPaintFlags
import view.setOnClick
import app.util.dpToPx

class LaunchIapActivityV1 : BaseIapActivity() {

    lateinit var binding: PagerBaseBinding
    var productDetails: ProductDetails? = null
    val productId: String = "sub_us_ca_1"

    /**
     * Base plan ids that containsPlanId checks against each offer's basePlanId to pick the yearly
     * price.
     */
    val yearlyProductIds: Set<String> = setOf(
        "sub-us-ca-yearly-1" // The yearly product
    )

    val weeklyProductIds: Set<String> = setOf(
        "sub-us-ca-weekly-1"
    )

    /**
     * Starts true only for billing country "BD". The back handler also sets it once the retention
     * screen has been launched, so it doubles as a "retention already shown" flag.
     */
    var isBangladesh: Boolean = AppPrefs.getBillingCountryCode() == "BD"

    override fun getSuccessEventName(): String {
        return "sn_vip_guide_succ"
    }

    override fun getClickEventName(): String {
        return "sn_vip_guide_click"
    }

    override fun getCancelEventName(): String {
        return "sn_vip_guide_cancel"
    }

    override fun getErrorEventName(): String {
        return "sn_vip_guide_fail"
    }

    override fun getShowEventName(): String {
        return "sn_vip_guide_show"
    }

    override fun getCloseEventName(): String {
        return "sn_vip_guide_close"
    }

    override fun isBigSaleActivity(): Boolean = true

    /**
     * Does no view setup here: it hides loading, opens the main screen through ActivityRouter and
     * finishes this activity.
     */
    override fun initViews() {
        hideLoading()
        ActivityRouter.openMain(this@LaunchIapActivityV1)
        finish()
    }

    /**
     * Compares the passed view with each plan, so exactly one plan is marked selected, and any
     * other view clears both. ivSwitch mirrors the yearly state. The button reads "subscribe now"
     * for yearly and "choose plan" otherwise.
     */
    fun updateSelectedPlan(view: View) {
        binding.clYearlyPlan.isSelected = view == binding.clYearlyPlan
        binding.clWeeklyPlan.isSelected = view == binding.clWeeklyPlan
        binding.ivSwitch.isSelected = binding.clYearlyPlan.isSelected
        if (view == binding.clYearlyPlan) {
            binding.tvIapAction.text = getString(R.string.launch_iap_button_subscribe_now)
        } else {
            binding.tvIapAction.text = getString(R.string.launch_iap_button_choose_plan)
        }
    }

    fun selectPlan(view: View) = updateSelectedPlan(view)

    @SuppressLint("SetTextI18n")
    fun updatePrices() {
        // Without offer details, all four labels get fixed prices and nothing else in the method
        // runs.
        val subscriptionOfferDetails = productDetails?.subscriptionOfferDetails
        if (subscriptionOfferDetails == null) {
            binding.countText.text = this.getString(R.string.discount_label_promotion, "$49.99")
            binding.phoneText.text = "$199.99"
            binding.nameText.text = this.getString(R.string.launch_iap_label_promotion, "$2.99")
            binding.statusText.text = this.getString(R.string.launch_iap_label_limit_time_offer, "$9.99")
            return
        }

        // Picks the yearly base plan (a blank offerId means no promotional offer) and its first
        // paid phase. If the plan has only free phases, return@also leaves the yearly labels
        // unchanged.
        subscriptionOfferDetails.find {
            containsPlanId(it.basePlanId, yearlyProductIds) && it.offerId.isNullOrBlank()
        }?.also { hitItem ->
            val hitPricingPhase = hitItem.pricingPhases.pricingPhaseList.find {
                it.priceAmountMicros > 0L
            } ?: return@also
            //drive yearly price
            val priceFirstPhrase = PriceFormatter.format(hitPricingPhase)
            binding.countText.text = this.getString(R.string.discount_label_promotion, priceFirstPhrase)

            val currency = hitPricingPhase.priceCurrencyCode
            // Falls back to the ISO code when no symbol is returned. The symbol is prefixed to the
            // number, and the result is passed through PriceFormatter.normalize.
            val symbol = Currency.getInstance(currency)?.symbol ?: currency
            val priceAmountMicros = hitPricingPhase.priceAmountMicros
            // Dividing by 1/4 multiplies by 4: 49_990_000 micros becomes 199_960_000, then 199.96
            // after dividing by one million. This struck-through figure is four times the yearly
            // price.
            val quarterlyPrice = formatPrice((priceAmountMicros.toFloat() / (1f / 4f)) / 1000_000f)

            binding.phoneText.text = PriceFormatter.normalize(symbol + quarterlyPrice)

            //drive weekly price
            val weeklyPrice = formatPrice((priceAmountMicros.toFloat() / 52f) / 1000_000f)

            binding.nameText.text = getString(R.string.launch_iap_label_promotion, PriceFormatter.normalize(symbol + weeklyPrice))
        }

        // The weekly base plan fills only statusText. The bare return below exits updatePrices,
        // which at this point only skips that label.
        subscriptionOfferDetails.find {
            containsPlanId(it.basePlanId, weeklyProductIds) && it.offerId.isNullOrBlank()
        }?.also { hitItem ->
            val hitPricingPhase = hitItem.pricingPhases.pricingPhaseList.find {
                it.priceAmountMicros > 0L
            } ?: return
            //drive weekly price
            binding.statusText.text = getString(R.string.launch_iap_label_limit_time_offer, PriceFormatter.format(hitPricingPhase))
        }
    }

    /**
     * Enabled from construction, so it handles every back press. The first press for a non-BD user
     * launches RetentionIapActivityV2 for a result; each later press opens EmptyNumberActivity and
     * finishes.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isBangladesh) {
                purchaseLauncher.launch(Intent(this@LaunchIapActivityV1, RetentionIapActivityV2::class.java))
                isBangladesh = true
            } else {
                startActivity(Intent(this@LaunchIapActivityV1, EmptyNumberActivity::class.java))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch_iap_v1)
        this.onBackPressedDispatcher.addCallback(onBackPressedCallback)
        setupEdgeToEdge(UiCallback(this, 5), binding)

        binding.ivClose.setOnClick(ListCallback(this, 3))
        binding.tvPrivacyPolicy.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        // Strike-through marks phoneText as the crossed-out reference price that updatePrices
        // fills.
        binding.phoneText.applyPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG, true)
        binding.tvPrivacyPolicy.setOnClick(ScreenActionHandler2(this, 3))
        binding.tvTermsOfUse.setOnClick(ClickActionHandler2(this, 4))
        binding.tvIapAction.setOnClick(ClickActions(this, 5))
        binding.clYearlyPlan.setOnClick(OtherClickActions(this, 5))
        binding.clWeeklyPlan.setOnClick(MultiActionClick(this, 1))
        binding.ivSwitch.setOnClick(PlanToggleHandler(this, 1))

        // The yearly plan is preselected before any prices load.
        updateSelectedPlan(binding.clYearlyPlan)
        this.productDetails = PurchaseAgent.pendingReceipts.find { it.productId == productId }
        if (productDetails == null) {
            val query = ProductDetailsQuery(
                productIds = setOf(productId),
                listener =  LaunchIapV1Listener(this),
            )
            // Drops the earlier query's listener before replacing secondaryQuery, so
            // LaunchIapV1Listener is the listener tied to the new request.
            secondaryQuery?.listener = null
            secondaryQuery = query
            PurchaseAgent.queryProducts(
                query
            )
        }
        updatePrices()

        // Adds one 8x8 dot with margins of 4 for each privilege item. The list must be non-empty,
        // because the first dot is selected below and the adapter divides by the list size.
        val lpm = LinearLayout.LayoutParams(8f.dp, 8f.dp).apply {
            this.marginStart = 4f.dp
            this.marginEnd = 4f.dp
        }
        repeat(pageItems.value.size) {
            val v = View(this)
            v.setBackgroundResource(R.drawable.library_dot_indicator_layout)
            binding.tabBar.addView(v, lpm)
        }
        binding.tabBar.getChildAt(0).isSelected = true
        binding.pager.apply {
            this.offscreenPageLimit = 1
            // User swipes are disabled, so pages change only through code, and
            // LaunchIapPageListener receives each change.
            this.isUserInputEnabled = false
            this.registerOnPageChangeCallback(LaunchIapPageListener(this@LaunchIapActivityV1))
        }.adapter = InfinitePagerAdapter()

        lifecycleScope.launch { setupViewPagerCoroutine() }

        this.setNavigationBarColor2(ContextCompat.getColor(this, R.color.iapFistBackground))
    }


    /**
     * Built once on first access by PrivilegeListProvider(1). onCreate reads its size for the
     * dots, and the adapter reads title and iconRes for each page.
     */
    val pageItems: Lazy<List<EventParcel>> = lazy(PrivilegeListProvider(1))

    inner class PrivilegeViewHolder(val binding: LabelBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Reports Int.MAX_VALUE items and maps each position back into pageItems with a modulo, so
     * paging forward keeps wrapping around; with 4 items, position 9 shows item 1.
     */
    inner class InfinitePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return Int.MAX_VALUE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val b4 = LabelBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PrivilegeViewHolder(b4)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates PrivilegeViewHolder, so this cast always holds.
            val b = holder as PrivilegeViewHolder
            val i = position % pageItems.value.size
            val f = pageItems.value[i]
            b.binding.text.apply {
                this.text = f.title
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(f.iconRes, 0, 0, 0)
            }
        }
    }

    /**
     * Registered in a property initializer, which runs during construction. This meets the
     * AndroidX rule that result launchers be registered before the activity reaches STARTED.
     * Results go to ActivityResultHandler.
     */
    val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))
}
