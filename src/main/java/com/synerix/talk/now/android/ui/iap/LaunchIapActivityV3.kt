/*
 * Shows a subscription paywall with a yearly and a weekly plan, a looping pager of feature and
 * review pages, and links for privacy, terms and closing. onCreate sets up the views and click
 * handlers and selects the yearly plan. It then takes productDetails from PurchaseAgent's pending
 * list or starts a product query, and fills prices from those details, with fixed fallback text
 * while they are missing. updatePlanSelection and updatePrices share the binding and the selected
 * state of the plan rows, so the prices and the cancel note follow the current choice. The back
 * callback launches RetentionIapActivityV2 once through iapLauncher, and loadJob holds the
 * coroutine started with CarouselTriggerJob until onDestroy cancels it.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.billing2.ProductDetailsQuery
import app.ui.click.DelegateClickAction
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import app.databinding.BasePagerBinding
import app.databinding.StatsBaseBinding
import app.databinding.ThreeLabelRowBinding
import iap.BaseIapActivity
import app.iap.ui.CarouselPageListener
import app.iap.ui.CarouselTriggerJob
import app.iap.ui.LaunchIapV3Callback
import app.iap.ui.LaunchIapV3Listener
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ActivityActionHandler
import app.ui.listeners.ActivityEventHandler
import app.ui.listeners.ButtonActionHandler2
import app.ui.listeners.ViewActionHandler2
import app.ui.listeners.ViewClickHandler
import app.ui.listeners.ViewClickHandler3
import app.prefs.AppPrefs
import price.PriceFormatter
import app.iap.PurchaseAgent
import widget.applyPaintFlags
import view.setOnClick
import app.util.dpToPx
import router.ActivityRouter
class LaunchIapActivityV3 : BaseIapActivity() {
    /**
     * This is the only product this screen asks for, and it is matched against PurchaseAgent's
     * pending list; the two id sets below tell its base plans apart.
     */
    val productId: String = "sub_us_ca_1"
    /**
     * Stays null until onCreate finds it in the pending list; while it is null, updatePrices shows
     * fixed fallback prices.
     */
    var productDetails: ProductDetails? = null

    /**
     * Each offer's basePlanId is checked against this set through matchesBasePlan to pick the
     * yearly base plan; weeklyBasePlanIds does the same for the weekly plan.
     */
    val yearlyBasePlanIds: Set<String> = setOf("sub-us-ca-yearly-1")
    val weeklyBasePlanIds: Set<String> = setOf("sub-us-ca-weekly-1")

    // When true, back press skips the retention offer; set after the offer has been shown once.
    var isBangladeshUser = AppPrefs.instance.getBillingCountryCode() == "BD"

    /**
     * Assigned in onCreate by setContentView, and every view access below goes through it, so
     * nothing may touch it before then.
     */
    lateinit var binding: BasePagerBinding

    /** Short screens (under 720dp) get tighter margins and a smaller title. */
    val warningDialog: Lazy<Boolean> = lazy {
        // Converts the height from pixels to dp by dividing by density. For example, 2000 px at
        // density 3.0 is about 667 dp, which gives true and the compact layout. The value is
        // computed once, on first access.
        resources.displayMetrics.heightPixels / resources.displayMetrics.density < 720f
    }

    /**
     * Leaves the paywall at once: it hides loading, hands navigation to ActivityRouter and
     * finishes this activity.
     */
    override fun initViews() {
        hideLoading()
        ActivityRouter.route(this)
        finish()
    }

    /**
     * Only one plan row can be selected at a time, and the switch mirrors the yearly row, so
     * choosing weekly turns it off. Prices are read again because the cancel note depends on which
     * row is selected.
     */
    fun updatePlanSelection(selectedView: View) {
        binding.clYearlyPlan.isSelected = selectedView == binding.clYearlyPlan
        binding.clWeeklyPlan.isSelected = selectedView == binding.clWeeklyPlan
        binding.ivSwitch.isSelected = binding.clYearlyPlan.isSelected

        if (selectedView == binding.clYearlyPlan) {
            binding.tvIapAction.text = getString(R.string.txt_no_remind)
        } else {
            binding.tvIapAction.text = getString(R.string.txt_not_now)
        }
        updatePrices()
    }

    @SuppressLint("SetTextI18n")
    fun updatePrices() {
        val offers = productDetails?.subscriptionOfferDetails
        // No product details yet, so hard-coded prices fill every price view and the screen is
        // never blank.
        if (offers == null) {
            binding.yearlyPriceView.text =
                getString(R.string.txt_yearly_price_desc, "$49.99")
            binding.noteView.text = "$199.99"
            binding.titleView.text =
                getString(R.string.txt_weekly_plan_subtitle, "$2.99")
            binding.footerView.text =
                getString(R.string.txt_weekly_plan_desc, "$9.99")

            // The yearly price is added to the cancel note only while the yearly row is selected.
            if (binding.clYearlyPlan.isSelected) {
                binding.tvCancelAnytime.text = "${
                    getString(R.string.txt_yearly_plan_desc, "$49.99")
                }. ${
                    getString(R.string.txt_billing_cancel)
                }"
            } else {
                binding.tvCancelAnytime.text = getString(R.string.txt_billing_cancel)
            }
            return
        }

        // Base plan offer (no offer id) of the yearly plan, first paid phase
        val yearlyPrice = offers.firstOrNull {
            // If no yearly base offer or no paid phase is found, this returns early and keeps the
            // text set by an earlier call, such as the fallback from onCreate.
            matchesBasePlan(it.basePlanId, yearlyBasePlanIds) && it.offerId.isNullOrBlank()
        }?.pricingPhases?.pricingPhaseList?.firstOrNull {
            it.priceAmountMicros > 0L
        } ?: return

        binding.yearlyPriceView.text =
            getString(R.string.txt_yearly_price_desc, PriceFormatter.formatPhase(yearlyPrice))
        val currency = Currency.getInstance(yearlyPrice.priceCurrencyCode)?.symbol
            ?: yearlyPrice.priceCurrencyCode
        // The struck-through note shows the yearly amount divided by 0.25, which is four times
        // that amount. For example, 49,990,000 micros becomes 199,960,000, and dividing by
        // 1,000,000 gives 199.96 before formatPrice.
        val divisor = 0.25f

        var micro = yearlyPrice.priceAmountMicros.toFloat()
        val firstPrice = formatPrice((micro / divisor.toFloat()) / 1_000_000F)
        binding.noteView.text = PriceFormatter.format("$currency$firstPrice")

        // Spreads the yearly amount over 52 weeks: 49,990,000 / 52 is about 961,346 micros, or
        // roughly 0.96 per week.
        micro /= 52F
        val secondPrice = formatPrice(micro / 1_000_000F)
        binding.titleView.text =
            getString(R.string.txt_weekly_plan_subtitle, PriceFormatter.format("$currency$secondPrice"))

        // Uses the same rules as the yearly lookup. If nothing is found, the footer and the cancel
        // note keep their earlier text.
        val weeklyPrice = offers.firstOrNull {
            matchesBasePlan(it.basePlanId, weeklyBasePlanIds) &&
                    it.offerId.isNullOrBlank()
        }?.pricingPhases?.pricingPhaseList?.firstOrNull {
            it.priceAmountMicros > 0L
        } ?: return

        binding.footerView.text =
            getString(R.string.txt_weekly_plan_desc, PriceFormatter.formatPhase(weeklyPrice))

        if (binding.clYearlyPlan.isSelected) {
            binding.tvCancelAnytime.text = "${
                getString(R.string.txt_yearly_plan_desc, PriceFormatter.formatPhase(yearlyPrice))
            }. ${
                getString(R.string.txt_billing_cancel)
            }"
        } else {
            binding.tvCancelAnytime.text = getString(R.string.txt_billing_cancel)
        }
    }


    /**
     * Serves Int.MAX_VALUE items in repeating groups of four, one feature page followed by three
     * review pages.
     */
    inner class ReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            // Positions 0, 4, 8 and so on are feature pages. For example, position 6 gives 6 % 4 =
            // 2, a review page bound to the second review.
            return if (position % 4 == 0) {
                ITEM_TYPE_FEATURE
            } else {
                ITEM_TYPE_REVIEW
            }
        }

        override fun getItemCount(): Int {
            return COUNT
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Feature holders have static content, so only review holders are bound; remainder 0
            // never reaches the when below.
            if (holder is ReviewViewHolder) {
                holder.apply {
                    when (position % 4) {
                        1 -> {
                            binding.subtitleView.text = getString(R.string.txt_review_text_1)
                            binding.image.text = "Nora T."
                            binding.describeView.text = getString(R.string.txt_review_title_1)
                        }

                        2 -> {
                            binding.subtitleView.text = getString(R.string.txt_review_text_2)
                            binding.image.text = "Paul S."
                            binding.describeView.text = getString(R.string.txt_review_title_2)
                        }

                        3 -> {
                            binding.subtitleView.text = getString(R.string.txt_review_text_3)
                            binding.image.text = "Grace L."
                            binding.describeView.text = getString(R.string.txt_review_title_3)
                        }
                    }
                    // A recycled holder keeps the scroll offset of its ScrollingMovementMethod, so
                    // the text is moved back to the top, and any exception is swallowed.
                    runCatching {
                        binding.describeView.scrollTo(0, 0)
                    }
                }
            }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return if (viewType == ITEM_TYPE_FEATURE) {
                FeatureViewHolder(
                    ThreeLabelRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                        .apply {
                            // On short screens, three feature lines get a tighter 6dp top margin.
                            if (warningDialog.value) {
                                tvIapFeature2.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    topMargin = dpToPx(6f)
                                }
                                tvIapFeature3.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    topMargin = dpToPx(6f)
                                }
                                tvIapFeature4.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    topMargin = dpToPx(6f)
                                }
                            }
                        }.root
                )
            } else {
                ReviewViewHolder(
                    StatsBaseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).apply {
                        describeView.setMovementMethod(ScrollingMovementMethod())
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because every later step reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch_iap_v3)
        // Each back press goes to backPressCallback, which is created enabled.
        onBackPressedDispatcher.addCallback(backPressCallback)
        setupEdgeToEdge(ViewActionHandler2(this, 3), binding)
        if (warningDialog.value) {
            binding.detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            binding.llIndicator.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(8f)
            }
            binding.valueView.setPadding(0, dpToPx(8f), 0, dpToPx(8f))
            binding.tvPrivacyPolicy.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(10f)
            }
            binding.tvTermsOfUse.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(10f)
            }
            binding.tvCancelAnytime.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(10f)
            }
            binding.clWeeklyPlan.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(10f)
            }
            binding.clTrialSwitch.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(8f)
            }
        }

        binding.ivClose.setOnClick(ViewClickHandler(this, 4))

        binding.tvPrivacyPolicy.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.noteView.applyPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG, true)

        binding.tvPrivacyPolicy.setOnClick(ActivityEventHandler(this, 4))
        binding.tvTermsOfUse.setOnClick(ActionClickHandler(this, 4))

        binding.tvIapAction.setOnClick(ActivityActionHandler(this, 4))
        binding.clYearlyPlan.setOnClick(ViewClickHandler3(this, 4))
        binding.clWeeklyPlan.setOnClick(DelegateClickAction(this, 3))
        binding.ivSwitch.setOnClick(ButtonActionHandler2(this, 1))

        // Makes yearly the default choice. This also runs updatePrices, which shows the fallback
        // because productDetails is still null at this point.
        updatePlanSelection(binding.clYearlyPlan)

        // Reuses details PurchaseAgent already holds, so no query is needed.
        PurchaseAgent.pendingReceipts.firstOrNull {
            it.productId == productId
        }?.let {
            productDetails = it
        }

        if (productDetails == null) {
            val query = ProductDetailsQuery(setOf(productId), LaunchIapV3Listener(this))
            // Detaches the listener of any earlier query before replacing it, so only the new
            // query keeps a listener.
            productQuery?.listener = null
            productQuery = query
            PurchaseAgent.queryProductDetails(query)
        }

        // Shows real prices if details were found above; otherwise the fallback from
        // updatePlanSelection stays.
        updatePrices()

        // Adds one 8dp dot with 4dp side margins for each page of the four-page cycle.
        val layoutParams = LinearLayout.LayoutParams(dpToPx(8f), dpToPx(8f))
        layoutParams.marginStart = dpToPx(4f)
        layoutParams.marginEnd = dpToPx(4f)
        repeat(4) {
            val view = View(this).apply {
                setBackgroundResource(R.drawable.progress_page_indicator_selector)
            }
            binding.llIndicator.addView(view, layoutParams)
        }
        // The first dot is selected to match page 0.
        binding.llIndicator.getChildAt(0).isSelected = true
        binding.viewPager.apply {
            offscreenPageLimit = 1
            registerOnPageChangeCallback(CarouselPageListener(this@LaunchIapActivityV3))
            adapter = ReviewAdapter()
        }
        // The null check keeps a second carousel job from starting while one is held.
        if (loadJob == null) {
            loadJob = lifecycleScope.launch(block = CarouselTriggerJob(this))
        }
        setNavigationBarColor2(ContextCompat.getColor(this, R.color.img_shadow_color))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the carousel coroutine and clears the reference, so the onCreate guard sees no
        // job.
        loadJob?.cancel()
        loadJob = null
    }

    inner class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ReviewViewHolder(val binding: StatsBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Registered in a field initializer during construction, which meets the rule that
     * registerForActivityResult is called before the activity starts; results go to
     * LaunchIapV3Callback.
     */
    val iapLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LaunchIapV3Callback(this)
    )

    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isBangladeshUser) {
                // The first back press opens the retention screen for a result instead of leaving.
                val intent = Intent(this@LaunchIapActivityV3, RetentionIapActivityV2::class.java)
                iapLauncher.launch(intent)
                isBangladeshUser = true
            } else {
                // Any later back press opens EmptyNumberActivity and closes this screen.
                startActivity(
                    Intent(
                        this@LaunchIapActivityV3,
                        EmptyNumberActivity::class.java
                    )
                )
                finish()
            }
        }
    }

    /**
     * These overrides name the show, click, close, failure, cancel and success events for this
     * screen.
     */
    override fun getShowEventName() = "sn_vip_guide_show"

    override fun getClickEventName() = "sn_vip_guide_click"

    override fun getCloseEventName() = "sn_vip_guide_close"

    override fun getErrorEventName() = "sn_vip_guide_fail"
    override fun getCancelEventName() = "sn_vip_guide_cancel"

    override fun getSuccessEventName(): String {
        return "sn_vip_guide_succ"
    }

    override fun isBigSaleActivity(): Boolean {
        return true
    }

    /**
     * Holds the coroutine started in onCreate; it is non-null while one has been launched and not
     * yet cancelled.
     */
    var loadJob: Job? = null

    companion object {
        const val START_INDEX = 0

        /**
         * Int.MAX_VALUE items let the pager keep moving forward through the four-page cycle
         * practically without end.
         */
        private const val COUNT = Int.MAX_VALUE
        private const val ITEM_TYPE_FEATURE = 1
        private const val ITEM_TYPE_REVIEW = 2
    }
}
