/*
 * Shows a bottom sheet of credit packs for in-app purchase, plus a row that grants credits for
 * watching a rewarded ad. onCreate builds the sheet inside a coordinator layout and wires each
 * pack row to purchaseProduct with its product id. It then fills prices from product details
 * already held in PurchaseAgent.pendingReceipts and queries the rest. updatePriceViews writes each
 * label from its details, or a fixed string while they are null, so it can run again whenever
 * details arrive. close hides the sheet through its behavior, and onResume decides each time
 * whether the ad row is shown.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import analytics.Analytics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ads.RewardAds
import app.billing2.ProductDetailsQuery
import app.databinding.StatsBindingBase
import app.databinding.CoordinatorBinding
import price.PriceFormatter
import app.iap.PurchaseAgent
import iap.BaseIapActivity
import app.iap.ui.CreditIapProductsCallback
import app.numbers.preload.RewardAgent
import iap.ActivityTransitions
import widget.applyPaintFlags
import app.ui.listeners.ConsumeTouchListener
import app.ui.listeners.ContactAndSettingsCallback
import app.ui.listeners.CreditIapBackCallback
import app.ui.listeners.CreditIapSheetCallback
import app.user.UserInfoAgent
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Currency
import view.setOnClick
import app.util.screenHeight
import app.toast.ToastHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CreditIapActivity : BaseIapActivity() {
    /**
     * Null until found in pendingReceipts or set from a query; updatePriceViews falls back to
     * fixed strings while these are null.
     */
    var standardPackDetails: ProductDetails? = null
    var largePackDetails: ProductDetails? = null
    var giganticPackDetails: ProductDetails? = null
    var megaPackDetails: ProductDetails? = null
    /**
     * Product ids passed to purchaseProduct, matched against pendingReceipts and collected into
     * the query for packs not yet known.
     */
    val standardPackId = "pur_c_standard_packs"
    val largePackId = "pur_c_large_packs"
    val giganticPackId = "pur_c_gigantic_packs"
    val megaPackId = "pur_c_mega_packs"

    /**
     * Set in onCreate after the landscape check; every label and row access below depends on it.
     */
    lateinit var binding: StatsBindingBase
    override fun initViews() {
        // hideLoading runs in a coroutine tied to this activity's lifecycle, so it is cancelled if
        // the activity is destroyed first.
        lifecycleScope.launch {
            hideLoading()
        }
    }

    override fun isBottomSheetPage(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    fun updatePriceViews() {
        val megaPriceInfo = megaPackDetails?.oneTimePurchaseOfferDetails
        if (megaPriceInfo != null) {
            binding.fifthLabel.text = PriceFormatter.format(megaPriceInfo)
            val symbol = Currency.getInstance(megaPriceInfo.priceCurrencyCode)?.symbol
                ?: megaPriceInfo.priceCurrencyCode
            // Struck-through original price, derived from the sale price as a 30% discount
            val priceWithoutDiscount: Float =
                ((megaPriceInfo.priceAmountMicros.toFloat()) / 0.7f / 1000000)
            // For 19,990,000 micros: 19,990,000 / 0.7 / 1,000,000 ≈ 28.56, prefixed with the
            // currency symbol before formatting.
            binding.fourthLabel.text =
                PriceFormatter.formatSymbol(symbol + formatPrice(priceWithoutDiscount))
        } else {
            // Both mega labels get fixed strings until the mega details are present and this
            // method runs again.
            binding.fifthLabel.text = "$19.99"
            binding.fourthLabel.text = "$29.99"
        }
        // Label slots do not follow pack order: second shows standard, third large, first
        // gigantic, fifth mega.
        val standardPriceInfo = standardPackDetails?.oneTimePurchaseOfferDetails
        if (standardPriceInfo != null) {
            binding.secondLabel.text = PriceFormatter.format(standardPriceInfo)
        } else {
            binding.secondLabel.text = "$9.99"
        }
        val largePriceInfo = largePackDetails?.oneTimePurchaseOfferDetails
        if (largePriceInfo != null) {
            binding.thirdLabel.text = PriceFormatter.format(largePriceInfo)
        } else {
            binding.thirdLabel.text = "$28.99"
        }
        val giganticPriceInfo = giganticPackDetails?.oneTimePurchaseOfferDetails
        if (giganticPriceInfo != null) {
            binding.firstLabel.text = PriceFormatter.format(giganticPriceInfo)
        } else {
            binding.firstLabel.text = "$39.99"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaves at once in landscape, before any view is inflated or listener registered.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.overrideOpenTransition(this)
        } else {
            overridePendingTransition(R.anim.anim_slide_in_from_bottom, 0)
        }
        binding = StatsBindingBase.inflate(layoutInflater)
        // The page is 90% of screen height, e.g. 1800 px on a 2000 px screen, while the window
        // itself is stretched to fill the screen.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            screenHeight().times(0.9f).toInt())
        window.apply {
            this?.statusBarColor = Color.TRANSPARENT
            this?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setNavigationBarColor2(ContextCompat.getColor(this, R.color.sheet_bg))
        // Coordinator, sheet behavior, outside-tap close and back callback are set up only while
        // the container field is still null, so they are not registered twice.
        if (handlerThread == null) {
            val binding = CoordinatorBinding.inflate(layoutInflater)
            handlerThread = binding.contentFrame
            val bottomContainerView = binding.footerFrame
            topFrame = bottomContainerView
            bottomSheetBehavior = BottomSheetBehavior.from(bottomContainerView)
            bottomSheetBehavior?.addBottomSheetCallback(CreditIapSheetCallback(this))
            // Must be hideable, or close() could not move the sheet to STATE_HIDDEN.
            bottomSheetBehavior?.isHideable = true
            binding.touchOutside.setOnClick {
                close()
            }
            onBackPressedDispatcher.addCallback(CreditIapBackCallback(this))
        }
        // Clears the footer so the page binding is its only child.
        topFrame?.removeAllViews()
        topFrame?.addView(binding.root, layoutParams)
        topFrame?.setOnTouchListener(ConsumeTouchListener())
        bottomSheetBehavior?.apply {
            // Opens fully expanded; skipCollapsed makes a hide go straight from expanded to hidden
            // without stopping at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        // Non-null here: either set earlier or assigned in the block above.
        setContentView(handlerThread!!)
        UserInfoAgent.credit.observe(this, ContactAndSettingsCallback(this, 2)::invoke)
        // The fourth label holds the undiscounted mega price, so it is struck through.
        binding.fourthLabel.applyPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG, true)
        // Each row marks itself selected, then buys its pack: 950 mega, 300 standard, 900 large,
        // 1300 gigantic.
        binding.clCredit950.setOnClick {
            hideAllExcept(binding.clCredit950)
            purchaseProduct(megaPackId)
        }
        binding.clCredit300.setOnClick {
            hideAllExcept(binding.clCredit300)
            purchaseProduct(standardPackId)
        }
        binding.clCredit900.setOnClick {
            hideAllExcept(binding.clCredit900)
            purchaseProduct(largePackId)
        }
        binding.clCredit1300.setOnClick {
            hideAllExcept(binding.clCredit1300)
            purchaseProduct(giganticPackId)
        }
        binding.clCreditAds.setOnClick {
            hideAllExcept(binding.clCreditAds)
            // The callback gets whether the reward was earned; only when true are 50 credits
            // granted with an empty product id, the sheet closed and a toast shown, otherwise the
            // row just stays selected.
            RewardAds.showRewardSafely(this, "credit") {
                if (it) {
                    unlockProductCredits("", unlockCount = 50, scene = "reward_ads")
                    close()
                    ToastHelper.show(this, getString(R.string.credits_unlocked_successfully))
                }
            }
        }
        // Products not loaded yet are queried and shown once the query returns
        val productIds: MutableSet<String> = mutableSetOf<String>()
        // Details found among pendingReceipts are used as they are; only ids with no match are
        // added to the query.
        megaPackDetails = PurchaseAgent.pendingReceipts.find {
            it.productId == megaPackId
        }
        if (megaPackDetails == null) {
            productIds.add(megaPackId)
        }
        standardPackDetails = PurchaseAgent.pendingReceipts.find {
            it.productId == standardPackId
        }
        if (standardPackDetails == null) {
            productIds.add(standardPackId)
        }
        largePackDetails = PurchaseAgent.pendingReceipts.find {
            it.productId == largePackId
        }
        if (largePackDetails == null) {
            productIds.add(largePackId)
        }
        giganticPackDetails = PurchaseAgent.pendingReceipts.find {
            it.productId == giganticPackId
        }
        if (giganticPackDetails == null) {
            productIds.add(giganticPackId)
        }
        // No query is made when all four packs were found.
        if (productIds.isNotEmpty()) {
            PurchaseAgent.queryProducts(ProductDetailsQuery(productIds,
                CreditIapProductsCallback(this)).also {
                // The earlier query loses its listener before the new one is stored in its place.
                secondaryQuery?.listener = null
                secondaryQuery = it
            })
        }
        // Runs right away with whatever details were found, so fallback strings show for any pack
        // still being queried.
        updatePriceViews()
    }

    /** The pack a dispatcher chose; the first and second products are the two middle packs. */
    var selectedProduct: String = standardPackId
    val firstProduct: String
        get() = standardPackId
    val secondProduct: String
        get() = largePackId

    val standard: String
        get() = standardPackId

    fun selectProduct(productId: String) {
        selectedProduct = productId
    }

    /** The sheet container, built once and set as the content view. */
    var handlerThread: FrameLayout? = null

    /** Hides the sheet; its callback finishes the screen once hidden. */
    fun close() {
        val behavior = bottomSheetBehavior
        // Without a sheet behavior there is nothing to hide, so the activity finishes directly.
        if (behavior == null) {
            finish()
        } else {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /** Marks the pack being bought; the other packs lose their selection. */
    fun hideAllExcept(view: View) {
        // Only the given view ends up selected; a view not in this list leaves all five
        // unselected.
        listOf(binding.clCredit950, binding.clCredit300, binding.clCredit900, binding.clCredit1300, binding.clCreditAds)
            .forEach { it.isSelected = it == view }
    }

    /** A rewarded ad was watched: the server grants the credits and the balance is pulled again. */
    fun unlockProductCredits(productId: String, unlockCount: Int, scene: String) {
        // The event carries product id, credit count and scene; for the ad row these are an empty
        // id, 50 and reward_ads.
        val bundle = Bundle()
        bundle.putString("product_id", productId)
        bundle.putInt("credits", unlockCount)
        bundle.putString("scene", scene)
        Analytics.logEvent(bundle, "sn_credit_reward_unlock")
        RewardAgent.rewardAdCredit(null)
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so the ad row appears only when rewards are allowed and a
        // credit ad is already loaded.
        binding.clCreditAds.isVisible =
            RewardAgent.canShowRewardAd() && RewardAds.isRewardReady("credit")
        // Preloading happens after the visibility check, so an ad that finishes loading now shows
        // the row only at a later resume.
        RewardAds.preloadRewardAds(setOf("credit"))
    }
}
