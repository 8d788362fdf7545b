/*
 * Shows a full-screen subscription paywall for one product with a yearly and a weekly base plan,
 * plus a banner pager with dot indicators. onCreate reads the nav_home extra, binds the layout,
 * wires the clicks, builds the banners and starts observing products. setclicklistener selects the
 * yearly plan by default, takes the product from ProductDetailsStore's cache or queries it, and
 * fills the price texts through updateTexts. The action button launches billing for the selected
 * plan's offer, and closing or pressing back finishes the screen, opening HomeActivity first while
 * navigateToHome is still true.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BannerItem
import base.BannerItemsInitializer
import iap.BaseIapActivity
import base.ProductDetailsCallback
import billing.ProductDetailsStore
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.number.NewNumberActivity
import databinding.BannerItemBinding
import databinding.IapActivityBinding
import kotlinx.coroutines.launch
import query.ProductDetailsQuery
import java.util.Currency
import view.setOnClick
import app.util.dpToPx

class LaunchIapActivity : BaseIapActivity() {

    override val isFullScreen: Boolean
        get() = true

    /**
     * Finishes after starting NewNumberActivity so that back from the number screen does not
     * return to this paywall.
     */
    override fun navigateToNumberSelection() {
        prepareNavigation()
        startActivity(Intent(this, NewNumberActivity::class.java))
        finish()
    }

    private lateinit var binding: IapActivityBinding

    /**
     * The product ID and these base plan sets must match the Play Console setup; a plan is
     * recognised only when isIn matches its basePlanId against the set.
     */
    private val productId: String = "sub_us_ca_1"
    private val yearlyBasePlanIds: Set<String> =
        setOf("sub-us-ca-yearly-1")
    private val weeklyBasePlanIds: Set<String> =
        setOf("sub-us-ca-weekly-1")

    /**
     * Stays null until a cached or queried product with productId is found; while it is null,
     * updateTexts shows fixed fallback prices.
     */
    private var subscriptionDetails: ProductDetails? = null

    /**
     * Lazy, so the list is built once and shared by the dots, the adapter and the page callback,
     * which all index into it.
     */
    private val bannerItems: List<BannerItem> by lazy {
        BannerItemsInitializer().create()
    }

    private var navigateToHome: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // The comparison with false makes a missing intent or a missing extra count as true, so
       // only an explicit false turns off the jump to home.
       navigateToHome = intent?.getBooleanExtra("nav_home", true) != false
       binding = DataBindingUtil.setContentView<IapActivityBinding>(this, R.layout.iap_activity)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // Once this callback clears navigateToHome, closing only finishes the screen without
        // opening HomeActivity.
        bindRootListener(binding) {
            navigateToHome = false
        }
        setclicklistener(binding)
        setHintText(bannerItems)
        lifecycleScope.launch {
            observeProducts(this@LaunchIapActivity)
        }
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_144ecb))
    }

    /**
     * The object is created with the activity, before onCreate registers it; the close button
     * calls the same handler, so both exits behave the same.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (navigateToHome){
                val main = Intent(this@LaunchIapActivity, HomeActivity::class.java)
                startActivity(main)
            }
           finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTexts() {
        // Copied to a local so the null checks hold for the whole method.
        val details = subscriptionDetails
        val offers = details?.subscriptionOfferDetails
        if (offers != null) {
            val yearlyOffer =
                offers.find { it.basePlanId.isIn(yearlyBasePlanIds) } ?: return
            // Picks the first phase with a positive price, which skips free-trial phases priced at
            // zero micros.
            val yearlyPricing = yearlyOffer.pricingPhases.pricingPhaseList.find {
                it.priceAmountMicros > 0
            } ?: return
            binding.tvYearlyPrice.text =
                getString(R.string.iap_yearly_price, yearlyPricing.formattedPrice)
            val currency = Currency.getInstance(yearlyPricing.priceCurrencyCode)?.symbol
                ?: yearlyPricing.priceCurrencyCode
            // Divides the yearly micros by 0.25, so the amount is four times the yearly price:
            // 29,990,000 micros gives 119.96 to formatPrice. This text is drawn struck through.
            binding.tvYearlyMonthly.text = "$currency${
                formatPrice(yearlyPricing.priceAmountMicros / 0.25f / 1_000_000f)
            }"
            // Weekly equivalent of the yearly price: 29,990,000 micros / 52 / 1,000,000 ≈ 0.5767
            // before formatPrice.
            binding.tvYearlyWeekly.text =
                getString(R.string.iap_yearly_weekly_price, "$currency${formatPrice(yearlyPricing.priceAmountMicros / 52f / 1_000_000f)}")
            val weeklyOffer =
                offers.find { it.basePlanId.isIn(weeklyBasePlanIds) } ?: return
            val weeklyPricing = weeklyOffer.pricingPhases.pricingPhaseList.find {
                it.priceAmountMicros > 0
            } ?: return
            binding.tvWeeklyPrice.text = getString(
                R.string.iap_weekly_price,
                weeklyPricing.formattedPrice
            )
        } else {
            binding.tvYearlyPrice.text = getString(R.string.iap_yearly_price, "$29.99")
            binding.tvYearlyMonthly.text = "$119.99"
            binding.tvYearlyWeekly.text = getString(R.string.iap_yearly_weekly_price, "$2.99")
            binding.tvWeeklyPrice.text = getString(R.string.iap_weekly_price, "$7.99")
        }
    }

    /**
     * Exactly one plan card ends up selected, the switch mirrors whether yearly is selected, and
     * the action label follows the choice.
     */
    private fun selectPlan(view: View) {
        binding.clYearlyPlan.isSelected = view == binding.clYearlyPlan
        binding.clWeeklyPlan.isSelected = view == binding.clWeeklyPlan
        binding.ivSwitch.isSelected = binding.clYearlyPlan.isSelected
        if (view == binding.clYearlyPlan) {
            binding.tvIapAction.text = getString(R.string.go_start_your_plan)
        } else {
            binding.tvIapAction.text = getString(R.string.try_for_7_days)
        }
    }

    private fun setclicklistener(binding: IapActivityBinding)
    {
        binding.ivClose.setOnClick {
            onBackPressedCallback.handleOnBackPressed()
        }
        // Underline the links and strike through the original price
        binding.tvPrivacyPolicy.paint.apply {
            // Assigning flags replaces every paint flag, including anti-aliasing, which is why
            // isAntiAlias is set again right after.
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.tvTermsOfUse.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.tvYearlyMonthly.paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }
        binding.tvPrivacyPolicy.setOnClick {
            openPrivacyPolicy()
        }
        binding.tvTermsOfUse.setOnClick {
            openTermsOfUse()
        }
        binding.tvIapAction.setOnClick {
            // The selected card decides which base plan set defaultOfferToken searches, so this
            // depends on selectPlan having run.
            if (binding.clYearlyPlan.isSelected) {
                launchBillingFlow(defaultOfferToken(yearlyBasePlanIds))
            } else {
                launchBillingFlow(defaultOfferToken(weeklyBasePlanIds))
            }
        }
        binding.clYearlyPlan.setOnClick {
            selectPlan(binding.clYearlyPlan)
            binding.ivSwitch.isSelected = binding.clYearlyPlan.isSelected
        }
        binding.clWeeklyPlan.setOnClick {
            selectPlan(binding.clWeeklyPlan)
        }
        binding.ivSwitch.setOnClick {
            // Toggles to whichever plan is not selected now, so with yearly selected a tap selects
            // weekly.
            selectPlan(
                if (binding.clYearlyPlan.isSelected) {
                    binding.clWeeklyPlan
                } else {
                    binding.clYearlyPlan
                }
            )
            binding.ivSwitch.isSelected = binding.clYearlyPlan.isSelected
        }
        // Yearly is preselected before prices are shown, so the button label and the switch start
        // in the yearly state.
        selectPlan(binding.clYearlyPlan)
        subscriptionDetails = ProductDetailsStore.productDetailsList.find {
            it.productId == productId
        }
        if (subscriptionDetails == null) {
            val query = ProductDetailsQuery(setOf(productId), ProductDetailsCallback(this))
            // Detach the previous query's callback before replacing it
            productDetailsQuery?.callback = null
            productDetailsQuery = query
            ProductDetailsStore.queryProductDetails(query)
        }
        // Runs at once with the cached product or with the fallback prices when no cached product
        // was found.
        updateTexts()
    }

    private inner class BannerViewHolder(val binding: BannerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class BannerAdapter : RecyclerView.Adapter<BannerViewHolder>() {

        override fun getItemCount(): Int {
            // A huge count with the modulo in onBindViewHolder makes the banners repeat in a loop;
            // position 7 with 3 items shows item 1.
            return Int.MAX_VALUE
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            // Needs at least one banner item, since the modulo by size divides by zero on an empty
            // list.
            val item = bannerItems[position % bannerItems.size]
            holder.binding.tvBanner.text = item.title
            holder.binding.tvBanner.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.icon, 0, 0, 0
            )

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = BannerItemBinding.inflate(inflater, parent, false)
            return BannerViewHolder(binding)
        }
    }
    private fun setHintText(bannerItems: List<BannerItem>)
    {
        val dotSize = dpToPx(8f)
        val dotMargin = dpToPx(4f)
        // One params object serves every dot: 8dp square with 4dp on each side.
        val params = LinearLayout.LayoutParams(dotSize, dotSize).apply {
            marginStart = dotMargin
            marginEnd = dotMargin
        }
        for (i in bannerItems.indices) {
            val dot = View(this).apply {
                setBackgroundResource(R.drawable.rectangle_intro_indicator_oval_rectangular)
            }
            binding.indicatorContainer.addView(dot, params)
        }
        // Marks the first dot as current and assumes the list produced at least one dot.
        binding.indicatorContainer.getChildAt(0).isSelected = true
        binding.viewPager.apply {
            offscreenPageLimit = 1
            // Swiping is disabled, so page changes can only come from code.
            isUserInputEnabled = false
            registerOnPageChangeCallback(PagerChangeCallback())
            adapter = BannerAdapter()
        }
    }
    private inner class PagerChangeCallback: ViewPager2.OnPageChangeCallback()
    {

        override fun onPageSelected(position: Int) {
            val realItemCount = bannerItems.size
            // Maps the looping adapter position back to a dot index, so exactly one dot is
            // selected, e.g. position 5 with 3 items selects dot 2.
            val actualPosition = position % realItemCount
            for (index in 0 until binding.indicatorContainer.childCount) {
                val view = binding.indicatorContainer.getChildAt(index)
                view.isSelected = index == actualPosition
            }
        }
    }

}
