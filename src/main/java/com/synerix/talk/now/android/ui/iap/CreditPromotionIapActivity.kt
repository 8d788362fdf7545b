/*
 * Shows a bottom-anchored credit-pack purchase sheet offering five one-time products: a limited
 * promotion and four packs. onCreate sizes the window, wires the pack rows to click handlers and
 * fills the five product fields from PurchaseAgent's cached details, querying only the ids it
 * could not find. updatePrices writes each pack's price, using hardcoded dollar text while a
 * product is still null. selectProduct records which pack the purchase buttons should buy and
 * keeps exactly one matching row highlighted. After a server-confirmed purchase, the loading state
 * is hidden and a rating prompt may be shown.
 */
package com.synerix.talk.now.android.ui.iap

import com.synerix.talk.now.android.R
import app.user.UserInfoAgent
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.iap.PurchaseAgent
import app.billing2.ProductDetailsQuery
import app.ads2.IapClickHandler
import app.ads2.UiActionLambda
import com.android.billingclient.api.ProductDetails
import app.databinding.BaseDetailBinding
import app.ui.listeners.ActivityUpdateHandler
import app.ui.listeners.ButtonClickHandler
import app.ui.listeners.DialogActionHandler
import app.ui.listeners.TopInsetsMarginApplier
import kotlin.jvm.internal.FunctionAdapter
import price.PriceFormatter
import iap.BaseIapActivity
import app.iap.ui.CreditPromotionLifecycleLambda
import app.iap.ui.CreditPromotionProductsCallback
import app.rating.RatingStrategy
import widget.applyPaintFlags
import iap.ActivityTransitions
import java.util.Currency
import view.setOnClick
import app.util.screenHeight
import app.util.screenWidth
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CreditPromotionIapActivity : BaseIapActivity() {

    lateinit var binding: BaseDetailBinding
    var promotion2Product: ProductDetails? = null
    var megaProduct: ProductDetails? = null
    var standardProduct: ProductDetails? = null
    var largeProduct: ProductDetails? = null
    var giganticProduct: ProductDetails? = null
    val promotion2ProductId = "pur_c_promotion2_packs"
    val megaProductId = "pur_c_mega_packs"
    val standardProductId = "pur_c_standard_packs"
    val largeProductId = "pur_c_large_packs"
    val giganticProductId = "pur_c_gigantic_packs"
    val offerEndTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000

    /** The pack the limited-offer and pack buttons chose, bought by the purchase buttons. */
    var selectedProduct: String = "pur_c_mega_packs"
    /**
     * Fixed aliases: firstProduct always returns the promotion id and secondProduct always returns
     * the large-pack id.
     */
    val firstProduct: String
        get() = promotion2ProductId
    val secondProduct: String
        get() = largeProductId

    /**
     * Marks at most one of the five rows as selected by comparing against each id. An unrecognised
     * id is still stored but leaves every row unselected.
     */
    fun selectProduct(productId: String) {
        selectedProduct = productId
        binding.clLimitedOffer.isSelected = productId == promotion2ProductId
        binding.clCredit950.isSelected = productId == megaProductId
        binding.clCredit300.isSelected = productId == standardProductId
        binding.clCredit900.isSelected = productId == largeProductId
        binding.clCredit1300.isSelected = productId == giganticProductId
    }

    override fun onServerPurchaseSuccess() {
        // launchWhenResumed holds this block until the activity is resumed, so the UI work and the
        // "credit" rating check do not run while it is in the background.
        lifecycleScope.launchWhenResumed {
            hideLoading()
            RatingStrategy.shouldShowRatingPrompt(this@CreditPromotionIapActivity, "credit")
        }
    }

    @SuppressLint("SetTextI18n")
    fun updatePrices() {
        // Each pack follows the same pattern: a formatted price from oneTimePurchaseOfferDetails
        // when details are loaded, otherwise fixed text. Call this again once the product fields
        // change.
        val promotion2Price = promotion2Product?.oneTimePurchaseOfferDetails
        if (promotion2Price != null) {
            binding.tvPromotionPrice.setText(PriceFormatter.format(promotion2Price))
        } else {
            binding.tvPromotionPrice.setText("$1.99")
        }
        val megaPrice = megaProduct?.oneTimePurchaseOfferDetails
        if (megaPrice != null) {
            binding.tvMegaPrice.setText(PriceFormatter.format(megaPrice))
            val currencyCode = megaPrice.priceCurrencyCode
            val currencyInstance = Currency.getInstance(currencyCode)
            // Uses the currency's display symbol, falling back to the raw code.
            val symbol = currencyInstance?.symbol ?: currencyCode
            // Price before the 30% discount, converted from micros
            val orgPrice = megaPrice.priceAmountMicros / 0.7f / 1000000
            val originalPriceText = symbol + formatPrice(orgPrice)
            binding.tvMegaOriginalPrice.setText(PriceFormatter.formatLabel(originalPriceText))
        } else {
            binding.tvMegaPrice.setText("$19.99")
            binding.tvMegaOriginalPrice.setText("$29.99")
        }
        val standardPrice = standardProduct?.oneTimePurchaseOfferDetails
        if (standardPrice != null) {
            binding.tvStandardPrice.setText(PriceFormatter.format(standardPrice))
        } else {
            binding.tvStandardPrice.setText("$9.99")
        }
        val largePrice = largeProduct?.oneTimePurchaseOfferDetails
        if (largePrice != null) {
            binding.tvLargePrice.setText(PriceFormatter.format(largePrice))
        } else {
            binding.tvLargePrice.setText("$28.99")
        }
        val giganticPrice = giganticProduct?.oneTimePurchaseOfferDetails
        if (giganticPrice != null) {
            binding.tvGiganticPrice.setText(PriceFormatter.format(giganticPrice))
        } else {
            binding.tvGiganticPrice.setText("$39.99")
        }
    }

    override fun finish() {
        // For Android 14
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.closeTransition(this)
        } else {
            /* Note: For compatibility with older Android versions */
            overridePendingTransition(0, R.anim.slide_down_out)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Landscape is rejected before any layout or binding is set up. The return keeps the rest
        // of onCreate from running.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        // For Android 14
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.openTransition(this)
        } else {
            /* Note: For compatibility with older Android versions */
            overridePendingTransition(R.anim.anim_slide_in_bottom, 0)
        }
        binding = DataBindingUtil.setContentView(this, 2131492902)
        val width = screenWidth()
        // Takes the full screen width and 85% of the height. For example, a 2000 px tall screen
        // gives 1700.
        val height = (screenHeight() * 0.85f).toInt()
        window?.setLayout(width, height)
        // Bottom gravity plus finish-on-touch-outside makes the window behave like a dismissible
        // sheet.
        window?.setGravity(Gravity.BOTTOM)
        setFinishOnTouchOutside(true)
        // The observer is tied to this activity's lifecycle. The handler is wrapped in Listener so
        // it can be used as an Observer.
        UserInfoAgent.credit.observe(this, Listener(ButtonClickHandler(this, 4)))
        lifecycleScope.launch { CreditPromotionLifecycleLambda(this@CreditPromotionIapActivity)() }
        // Strike through the original price (Paint.STRIKE_THRU_TEXT_FLAG)
        binding.tvMegaOriginalPrice.applyPaintFlags(16, true)
        binding.clLimitedOffer.setOnClick(UiActionLambda(this, 5))
        binding.clCredit950.setOnClick(DialogActionHandler(this, 2))
        binding.clCredit300.setOnClick(TopInsetsMarginApplier(this, 2))
        binding.clCredit900.setOnClick(IapClickHandler(this, 2))
        binding.clCredit1300.setOnClick(ActivityUpdateHandler(this, 3))
        // Collects the ids whose details are not already cached, so only those are queried.
        val pendingProductIds = mutableSetOf<String>()
        // Reuses a cached entry whose productId matches. If none matches, the field stays null and
        // that id is queued for the query.
        promotion2Product = PurchaseAgent.pendingReceipts.firstOrNull { it.productId == promotion2ProductId }
        if (promotion2Product == null) pendingProductIds.add(promotion2ProductId)
        megaProduct = PurchaseAgent.pendingReceipts.firstOrNull { it.productId == megaProductId }
        if (megaProduct == null) pendingProductIds.add(megaProductId)
        standardProduct = PurchaseAgent.pendingReceipts.firstOrNull { it.productId == standardProductId }
        if (standardProduct == null) pendingProductIds.add(standardProductId)
        largeProduct = PurchaseAgent.pendingReceipts.firstOrNull { it.productId == largeProductId }
        if (largeProduct == null) pendingProductIds.add(largeProductId)
        giganticProduct = PurchaseAgent.pendingReceipts.firstOrNull { it.productId == giganticProductId }
        if (giganticProduct == null) pendingProductIds.add(giganticProductId)
        if (pendingProductIds.isNotEmpty()) {
            val query = ProductDetailsQuery(pendingProductIds, CreditPromotionProductsCallback(this))
            // Drops the callback of whatever query was stored before, then stores this one, so the
            // earlier query no longer holds a callback into this screen.
            secondaryQuery?.callback = null
            secondaryQuery = query
            PurchaseAgent.queryProducts(query)
        }
        // Runs immediately, so packs not yet loaded show their fallback prices at first.
        updatePrices()
    }

    /**
     * Adapts a ButtonClickHandler to Observer. FunctionAdapter exposes the wrapped handler as the
     * delegate.
     */
    private class Listener
        (
        private val function: ButtonClickHandler,
    ) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        // Two wrappers count as equal when they wrap equal handlers, and hashCode delegates to the
        // handler to match. This lets observer lookups match by the wrapped function rather than
        // by wrapper identity.
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
