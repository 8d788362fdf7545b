/*
 * Shows a retention offer screen that prices a yearly subscription per day and lets the user
 * decline. onCreate binds the layout and installs a back callback that simply finishes. It then
 * writes a deadline three days ahead, wires the link and action views, and takes ProductDetails
 * from PurchaseAgent's cache or starts a query before calling updatePriceText. initViews hides
 * loading, reports RESULT_OK and hands navigation to ActivityRouter.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.billing2.ProductDetailsQuery
import app.databinding.ItemCompactBinding
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import iap.BaseIapActivity
import app.iap.ui.RetentionIapCallback
import iap.TermsClickListener
import app.ui.listeners.IapClickListener
import app.ui.listeners.NavigationClickListener
import listeners.PrivacyClickListener
import price.format
import app.iap.PurchaseAgent
import update.UpdateClickLambda
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import view.setOnClick
import widget.applyPaintFlags
import router.ActivityRouter

class RetentionIapActivityV2 : BaseIapActivity() {
    override fun isBigSaleActivity(): Boolean = true

    override fun initViews() {
        hideLoading()
        setResult(RESULT_OK)
        ActivityRouter.navigate(this)
    }

    /**
     * Null when the cache has no entry for productId, in which case updatePriceText shows fixed
     * fallback amounts.
     */
    var productDetails: ProductDetails? = null
    val productId = "sub_us_ca_1"
    val retentionIds = setOf("sub-us-ca-yearly-1")

    @SuppressLint("SetTextI18n")
    fun updatePriceText() {
        val offers = productDetails?.subscriptionOfferDetails
            ?: run {
                binding.note.text = getString(
                    R.string.t_retention_limited_subscription_note,
                    "$0.13",
                    "$49.99"
                )
                return
            }
        // The matching base plan itself, i.e. without an offer id
        val retentionOffer =
            offers.firstOrNull { containsPlanId(it.basePlanId, retentionIds) && it.offerId.isNullOrBlank() }
                ?: return
        val firstPhase =
            retentionOffer.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros > 0 }
                ?: return
        val priceStringBuilder =
            StringBuilder(Currency.getInstance(firstPhase.priceCurrencyCode)?.symbol ?: firstPhase.priceCurrencyCode)
        priceStringBuilder.append(formatPrice(firstPhase.priceAmountMicros / 365.0f / 1000000))
        binding.note.text = getString(
            R.string.t_retention_limited_subscription_note,
            priceStringBuilder.toString(),
            firstPhase.format()
        )
    }

    lateinit var binding: ItemCompactBinding

    override fun getShowEventName(): String = "sn_vip_remain_pop_show"
    override fun getClickEventName(): String = "sn_vip_remain_pop_click"
    override fun getSuccessEventName(): String = "sn_vip_remain_pop_succ"
    override fun getErrorEventName(): String = "sn_vip_remain_pop_fail"

    override fun getCancelEventName(): String  = "sn_vip_remain_pop_cancel"
    override fun getCloseEventName(): String  = "sn_vip_remain_pop_close"

    /**
     * Enabled from creation, so pressing back finishes this screen without any other handling
     * here.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ItemCompactBinding>(this, R.layout.activity_retention_iap_v2)
        onBackPressedDispatcher.addCallback(backPressCallback)
        setupEdgeToEdge(NavigationClickListener(this, 2), binding)
        setNavigationBarColor2(ContextCompat.getColor(this, R.color.white_50))

        // The deadline is today plus three days, with the month name in US English regardless of
        // the device locale.
        val date = Calendar.getInstance()
        date.add(Calendar.DAY_OF_MONTH, 3)
        val month = date.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US) ?: ""
        val day = date[Calendar.DAY_OF_MONTH]
        binding.value.text = getString(R.string.t_retention_activate_before_month_day, "$month $day")

        binding.tvNoThanks.setOnClick(IapClickListener(this, 2))

        binding.tvPrivacyPolicy.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)

        binding.tvPrivacyPolicy.setOnClick(PrivacyClickListener(this, 3))
        binding.tvTermsOfUse.setOnClick(TermsClickListener(this, 1))

        binding.tvIapAction.setOnClick(UpdateClickLambda(this, 3))

        // Same cache-then-query lookup as the expiring popup: the old secondaryQuery listener is
        // cleared, then a query is sent with a RetentionIapCallback.
        productDetails = PurchaseAgent.pendingReceipts.find {
            it.productId == productId
        }

        if (productDetails == null) {
            val productQuery =
                ProductDetailsQuery(setOf(productId), RetentionIapCallback(this))
            secondaryQuery?.listener = null
            secondaryQuery = productQuery
            PurchaseAgent.queryProducts(productQuery)
        }

        // Called only after binding is set, since every branch that writes text writes
        // binding.note.
        updatePriceText()
    }

    companion object {
        const val ZERO = 0
    }
}
