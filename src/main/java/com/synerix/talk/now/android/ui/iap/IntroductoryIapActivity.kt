/*
 * Shows a subscription discount screen whose price labels come from Play Billing product details
 * for one subscription product, with fixed fallback prices when those details are missing.
 * onCreate inflates the layout, wires the click handlers and sets the privileges list margin from
 * the screen height. It then takes matching details from PurchaseAgent.pendingReceipts or starts a
 * ProductDetailsQuery, and calls updatePrices straight away. updatePrices reads the first two
 * pricing phases of the offer named "first-week-promotion" and styles them into two labels. The
 * event-name overrides and isBigSaleActivity hand fixed values to BaseIapActivity, and initViews
 * leaves for the main screen.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import app.databinding.ContainerItemBinding
import iap.BaseIapActivity
import app.iap.ui.IntroductoryIapListener
import app.ui.listeners.InsetsAndVisibilityListener
import app.ui.listeners.ScreenActionHandler
import app.ui.listeners.VerifyActionHandler
import price.PriceFormatter
import app.iap.PurchaseAgent
import router.ActivityRouter
import app.auth2.MultiActionClickHandler
import app.auth2.NavigationClickHandler
import widget.applyPaintFlags
import view.setOnClick
import app.util.dpToPx

class IntroductoryIapActivity : BaseIapActivity() {

    /**
     * Null until a match is found in pendingReceipts; while it is null, updatePrices shows its
     * fixed fallback prices.
     */
    var productDetails: ProductDetails? = null
    lateinit var binding: ContainerItemBinding
    /**
     * Product id that is matched against pendingReceipts, and that is sent in the
     * ProductDetailsQuery when there is no match.
     */
    val productId: String = "sub_us_ca_1"

    val productIds: Set<String> = setOf(
        "sub-us-ca-weekly-promo-1"
    )

    /** The product and base plans the buy button's dispatcher purchases. */
    val product: String
        get() = productId
    val offer: Set<String>
        get() = productIds

    override fun getSuccessEventName(): String {
        return "sn_vip_discount_succ"
    }

    override fun getClickEventName(): String {
        return "sn_vip_discount_click"
    }

    override fun getCancelEventName(): String {
        return "sn_vip_discount_cancel"
    }

    override fun getErrorEventName(): String {
        return "sn_vip_discount_fail"
    }

    override fun getShowEventName(): String {
        return "sn_vip_discount_show"
    }

    override fun getCloseEventName(): String {
        return "sn_vip_discount_close"
    }

    override fun isBigSaleActivity(): Boolean = true

    /**
     * Does no view setup here: it hides loading, opens the main screen through ActivityRouter and
     * finishes this activity.
     */
    override fun initViews() {
        hideLoading()
        ActivityRouter.openMain(this@IntroductoryIapActivity)
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun updatePrices() {
        // These fallbacks stay when productDetails is null, when the promotion offer is absent, or
        // when the offer has fewer than two pricing phases; each phase that is found replaces only
        // its own value.
        var finalOriginalPrice = "$9.99"

        var finalOfferPrice = "$2.99"

        productDetails?.let { item ->
            item.subscriptionOfferDetails?.find { it.offerId == "first-week-promotion" }?.let { offer ->
                val pricingPhases = offer.pricingPhases.pricingPhaseList
                // Phase 0 is read as the introductory price and phase 1 as the regular price after
                // it, so a two-phase offer puts its promo price in finalOfferPrice and its
                // recurring price in finalOriginalPrice.
                pricingPhases.getOrNull(0)?.let {
                    finalOfferPrice = PriceFormatter.format(it)
                }
                pricingPhases.getOrNull(1)?.let {
                    finalOriginalPrice = PriceFormatter.format(it)
                }
            }
        }

        binding.textThree.text = this.getString(R.string.introductory_iap_label_movie, finalOriginalPrice)
        // The format string must contain both prices so that indexOf below can locate them;
        // indexOf returns the position of the first match.
        val text = this.getString(R.string.purchase_subscription_week_price_currency, finalOfferPrice, finalOriginalPrice)
        val spannableString = SpannableString(text)
        // The offer price gets the accent colour and 1.3x size, which marks it as the headline
        // figure.
        val startPrice1 = text.indexOf(finalOfferPrice)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSecondary_night)),
            startPrice1, startPrice1 + finalOfferPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            RelativeSizeSpan(1.3f),
            startPrice1, startPrice1 + finalOfferPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The original price is coloured and struck through, which shows it as the price being
        // discounted.
        val startPrice2 = text.indexOf(finalOriginalPrice)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSecondary_night)),
            startPrice2, startPrice2 + finalOriginalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StrikethroughSpan(),
            startPrice2, startPrice2 + finalOriginalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textFive.text = spannableString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introductory_iap)
        setupEdgeToEdge(InsetsAndVisibilityListener(this, 3), binding)

        binding.ivClose.setOnClick(MultiActionClickHandler(this, 2))
        binding.tvPrivacyPolicy.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvPrivacyPolicy.setOnClick(NavigationClickHandler(this, 2))
        binding.tvTermsOfUse.setOnClick(ScreenActionHandler(this, 3))
        binding.tvIapAction.setOnClick(VerifyActionHandler(this, 4))

        // Screen height in dp decides how far the privileges list is pushed up
        val screenHeight = (resources.displayMetrics.heightPixels / Resources.getSystem().displayMetrics.density - 0.5f).toInt()
        if (screenHeight > 810) {
            binding.llPrivileges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.bottomMargin = 70f.dp
            }
        } else if (screenHeight > 720) {
            binding.llPrivileges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.bottomMargin = 40f.dp
            }
        }

        // Reuses details that PurchaseAgent already holds; a new query is sent only when there is
        // no match.
        this.productDetails = PurchaseAgent.pendingReceipts.find { it.productId == productId }
        if (productDetails == null) {
            val query = ProductDetailsQuery(
                productIds = setOf(productId),
                listener =  IntroductoryIapListener(this),
            )
            // Detaches the listener of any earlier query held in secondaryQuery before replacing
            // it, so that only the new query reports to IntroductoryIapListener.
            secondaryQuery?.listener = null
            secondaryQuery = query
            PurchaseAgent.queryProducts(
                query
            )
        }
        // Runs immediately, so the fallback prices are shown while a query is still outstanding.
        updatePrices()
        this.setNavigationBarColor2(ContextCompat.getColor(this, R.color.mine_shaft_new))
    }
}
