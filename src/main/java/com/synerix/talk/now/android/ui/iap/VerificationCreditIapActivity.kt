/*
 * Shows the in-app credit pack offer in a centred dialog-sized window, letting the user pick one
 * of four packs and showing each pack's price. On create it plays the enter animation, sizes the
 * window, preselects the mega pack and wires the click handlers. It then reuses any matching
 * ProductDetails already held in PurchaseAgent.pendingReceipts and queries the store only for the
 * ids still missing. updatePrices fills the price labels from whatever details are present, with
 * fixed text for packs that have none. initViews reports RESULT_OK and closes the window through
 * the overridden finish.
 */
package com.synerix.talk.now.android.ui.iap

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import app.ads2.ClickHandler
import widget.applyPaintFlags
import app.billing2.ProductDetailsQuery
import app.databinding.CardBaseBinding
import app.iap.PurchaseAgent
import iap.ActivityTransitions
import iap.BaseIapActivity
import app.iap.ui.VerificationCreditIapCallback
import app.ui.listeners.ContactAndSettingsCallback
import app.ui.listeners.DialogAndFinishCallback
import user.UiActionLambda
import app.user.UiEventLambda
import com.android.billingclient.api.ProductDetails
import product.amountMicros
import product.currencyCode
import product.priceInfo
import price.PriceFormatter
import notifications.ActionHandler
import view.setOnClick
import com.synerix.talk.now.android.R
import java.util.Currency
import app.util.screenWidth

class VerificationCreditIapActivity : BaseIapActivity() {

    companion object {
        private const val DEFAULT_MODE = 0
    }

    lateinit var binding: CardBaseBinding

    var standardPackDetails: ProductDetails? = null
    var largePackDetails: ProductDetails? = null
    var megaPackDetails: ProductDetails? = null
    var giganticPackDetails: ProductDetails? = null

    var selectedProductId: String? = null

    /** The packs the second and fourth buttons select. */
    val firstProduct: String
        get() = largePackId
    /**
     * secondProduct and firstProduct only return the id fields, so they always match the ids that
     * selectProduct and the store query use.
     */
    val secondProduct: String
        get() = giganticPackId

    val standardPackId = "pur_c_standard_packs"
    val largePackId = "pur_c_large_packs"
    val megaPackId = "pur_c_mega_packs"
    val giganticPackId = "pur_c_gigantic_packs"

    /**
     * Setting RESULT_OK before finish hands that result to the launching activity, and finish
     * plays the exit animation defined below.
     */
    override fun initViews() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The id is stored even if it matches no pack; an unknown id leaves all four pack layouts
     * unselected, while a known id selects exactly one.
     */
    fun selectProduct(productId: String) {
        selectedProductId = productId

        binding.clCredit300.isSelected = productId == standardPackId
        binding.clCredit900.isSelected = productId == largePackId
        binding.clCredit950.isSelected = productId == megaPackId
        binding.clCredit1300.isSelected = productId == giganticPackId
    }

    @SuppressLint("SetTextI18n")
    fun updatePrices() {
        // The mega pack fills two labels: the sale price in detailText and a computed original
        // price in actionText.
        megaPackDetails?.priceInfo?.let { info ->
            binding.detailText.text = PriceFormatter.format(info)

            val currencyCode = info.currencyCode
            // When no symbol is returned, the raw currency code is used as the prefix instead.
            val currency = Currency.getInstance(currencyCode)?.symbol ?: currencyCode

            // Struck-through original price: the sale price is treated as 70% of it
            val originPrice = BaseIapActivity.formatPrice(info.amountMicros / 0.7f / 1000000)

            // Example: a sale price of 19,990,000 micros gives 19.99 / 0.7 ≈ 28.56 before
            // formatPrice, prefixed with the currency symbol.
            binding.actionText.text = PriceFormatter.formatWithSymbol(currency + originPrice)
        } ?: run {
            // Fixed fallback text is shown whenever the pack's details or price info are not yet
            // available.
            binding.detailText.text = "$19.99"
            binding.actionText.text = "$29.99"
        }

        standardPackDetails?.priceInfo?.let { info ->
            binding.dateText.text = PriceFormatter.format(info)
        } ?: run {
            binding.dateText.text = "$9.99"
        }

        largePackDetails?.priceInfo?.let { info ->
            binding.countText.text = PriceFormatter.format(info)
        } ?: run {
            binding.countText.text = "$28.99"

        }

        giganticPackDetails?.priceInfo?.let { info ->
            binding.subtitleText.text = PriceFormatter.format(info)
        } ?: run {
            binding.subtitleText.text = "$39.99"
        }
    }

    /**
     * Both branches set the exit animation before super.finish, so every close path, including
     * initViews, uses the dialog exit animation rather than the default one.
     */
    override fun finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.finishTransition(this)
        } else {
            overridePendingTransition(DEFAULT_MODE, R.anim.app_anim_dialog_exit_2)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Call the superclass's onCreate method
        super.onCreate(savedInstanceState)

        // Check the Android SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // If the SDK version is 34 or higher, use the enterTransition method
            ActivityTransitions.enterTransition(this)
        } else {
            // If the SDK version is lower than 34, use the overridePendingTransition method
            overridePendingTransition(R.anim.app_anim_dialog_enter, DEFAULT_MODE)
        }

        // Bind the content view and cast it to CardBaseBinding
        binding = DataBindingUtil.setContentView<CardBaseBinding>(this, R.layout.activity_verification_creadit_iap)

        // Calculate the width to be 80% of the screen width
        val width = (screenWidth() * 0.8).toInt()
        // height is based on wrap content

        // Retrieve the current window object
        val window: Window? = window
        // Set the width and height of the window
        window?.setLayout(width, -2)

        // Together with setLayout, this keeps the window at 80% of the screen width, centred, with
        // content height.
        window?.setGravity(Gravity.CENTER)
        // Prevent the activity from finishing when the user touches outside of it
        setFinishOnTouchOutside(false)

        // actionText shows the computed original price from updatePrices, so it is drawn struck
        // through.
        binding.actionText.applyPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG, true)

        // Preselecting the mega pack means a selection exists before the user taps anything.
        selectProduct(megaPackId)

        // Set click listeners for the pack layouts
        setOnClick(binding.clCredit950, ActionHandler(this, 4))
        setOnClick(binding.clCredit300, UiActionLambda(this, 3))
        setOnClick(binding.clCredit900, ContactAndSettingsCallback(this, 3))

        setOnClick(binding.clCredit1300, DialogAndFinishCallback(this, 3))

        setOnClick(binding.ivClose, ClickHandler(this, 4))

        setOnClick(binding.tvContinue, UiEventLambda(this, 4))

        // Collect the ids of packs whose details are not loaded yet
        val productIds = mutableSetOf<String>()

        // Details already held by PurchaseAgent are reused; firstOrNull takes the first entry with
        // the matching id and yields null when none matches.
        megaPackDetails = PurchaseAgent.pendingReceipts.firstOrNull {
            it.productId == megaPackId
        }

        if (megaPackDetails == null) {
            // Each id goes into the set only when its details are missing, so the query asks just
            // for those packs.
            productIds.add(megaPackId)
        }

        standardPackDetails = PurchaseAgent.pendingReceipts.firstOrNull {
            it.productId == standardPackId
        }

        if (standardPackDetails == null) {
            productIds.add(standardPackId)
        }

        largePackDetails = PurchaseAgent.pendingReceipts.firstOrNull {
            it.productId == largePackId
        }

        if (largePackDetails == null) {
            productIds.add(largePackId)
        }

        giganticPackDetails = PurchaseAgent.pendingReceipts.firstOrNull {
            it.productId == giganticPackId
        }

        if (giganticPackDetails == null) {
            productIds.add(giganticPackId)
        }

        // No query is made when all four packs were found in pendingReceipts.
        if (productIds.isNotEmpty()) {
            val query = ProductDetailsQuery(
                productIds = productIds,
                listener = VerificationCreditIapCallback(this)
            )
            // The earlier query loses its listener before it is replaced, so only the newest query
            // keeps a listener.
            secondaryQuery?.listener = null
            secondaryQuery = query
            PurchaseAgent.queryProducts(query)
        }

        // This runs at once with the details found so far; packs that are still being queried show
        // their fallback text.
        updatePrices()
    }
}
