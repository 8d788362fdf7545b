/*
 * Shows a narrow purchase popup for a phone number close to expiry, priced from a cached or
 * freshly queried subscription product. onCreate checks the intent extras and finishes early on
 * landscape, a far-off expiry or a missing number. Only after that does it build the views, look
 * up ProductDetails and fill the price labels, so binding is unassigned whenever an early return
 * was taken. initViews and onCreate both branch to upgradeNumber or changeNumber depending on the
 * "iap_action" extra. Subclasses override titleText and the event-name methods, while onCreate,
 * initViews and isBigSaleActivity are final.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.billing2.ProductDetailsQuery
import app.databinding.ExtendedBaseBinding
import app.ui.click.ActivityClickAction
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import iap.BaseIapActivity
import app.iap.ui.NumberExpiringIapCallback
import app.iap.ui.NumberExpiringLifecycleJob
import kotlinx.coroutines.launch
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.MainActionListener
import navigation.NavigateClickHandler
import app.prefs.AppPrefs
import price.format
import app.iap.PurchaseAgent
import view.setOnClick
import widget.applyPaintFlags
import app.util.screenWidth

open class NumberExpiringIapActivity : BaseIapActivity() {
    final override fun isBigSaleActivity(): Boolean = true

    /**
     * Picks the base-class flow by the "iap_action" extra: exactly "upgrade" calls upgradeNumber,
     * and any other value or none calls changeNumber. The flags are true here and false in the
     * matching branch of onCreate.
     */
    final override fun initViews() {
        when {
            intent.getStringExtra("iap_action") == "upgrade" -> {
                upgradeNumber(number, true, true)
            }

            else -> {
                changeNumber(number, true)
            }
        }
    }

    open fun titleText(): String {
        return getString(R.string.t_expiring_number_title)
    }

    /**
     * Defaults to "sub_us_ca_1", and onCreate overwrites it from the "product_id" extra with the
     * same fallback.
     */
    var productId: String = "sub_us_ca_1"
    var number: String = ""
    /**
     * Null when no cached entry matches productId, in which case updatePriceLabels shows its
     * hard-coded fallback prices.
     */
    var productDetails: ProductDetails? = null
    var expiredTimestamp: Long = 0L

    lateinit var binding: ExtendedBaseBinding

    /**
     * Base plan ids accepted as the weekly plan when the product has no first-week offer.
     */
    val weeklyPromoIds =
        setOf("sub-us-ca-weekly-promo-1", "sub-us-ca-weekly-promo-2", "sub-us-ca-weekly-promo-3")

    @SuppressLint("SetTextI18n")
    fun updatePriceLabels() {
        var originalPrice = "$7.99"
        var discountPrice = "$2.99"
        var hasFirstWeekDiscount = false
        productDetails?.let {
            it.subscriptionOfferDetails?.firstOrNull {
                it.offerId == "first-week-promotion"
            }?.let { offer ->
                offer.pricingPhases.pricingPhaseList.minByOrNull { it.priceAmountMicros }
                    ?.let {
                        discountPrice = it.format()
                    }
                offer.pricingPhases.pricingPhaseList.maxByOrNull { it.priceAmountMicros }?.let {
                    originalPrice = it.format()
                }
                // Set as soon as the offer is found, even if its phase list is empty; in that case
                // the hard-coded prices stand.
                hasFirstWeekDiscount = true
            }
        }

        if (hasFirstWeekDiscount) {
            binding.extraText.setText(R.string.t_discount_ends_in)
            binding.subtitleText.text = discountPrice
            binding.tvThenPrice.isVisible = true
            binding.tvThenPrice.text = getString(R.string.s_later_price_s, originalPrice)
        } else {
            productDetails?.let {
                it.subscriptionOfferDetails?.firstOrNull { offer ->
                    offer.basePlanId in weeklyPromoIds
                }?.let { offer ->
                    offer.pricingPhases.pricingPhaseList.maxByOrNull { it.priceAmountMicros }?.let {
                        originalPrice = it.format()
                    }
                }
            }
            binding.extraText.setText(R.string.title_weekly_promo)
            binding.subtitleText.text = originalPrice
            binding.tvThenPrice.isVisible = false
        }

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }

        productId = intent.getStringExtra("product_id") ?: "sub_us_ca_1"
        // A missing extra defaults to 24 hours from now, which passes the check below; the limit
        // 48 * 3600 * 1000 is 172,800,000 ms and fits in an Int.
        expiredTimestamp = intent.getLongExtra(
            "expired_timestamp",
            System.currentTimeMillis() + 24 * 3600 * 1000
        )
        // Only shown when the number expires within the next two days
        if (expiredTimestamp - System.currentTimeMillis() > 48 * 3600 * 1000) {
            finish()
            return
        }

        number = intent.getStringExtra("number") ?: ""
        if (number.isEmpty()) {
            finish()
            return
        }

        // binding is assigned only here, after every early return, so nothing above may touch it.
        binding = DataBindingUtil.setContentView<ExtendedBaseBinding>(this, R.layout.activity_number_expiring_iap)
        // The popup window is 80% of the screen width and as tall as its content, and touching
        // outside it closes the activity.
        val screenWidth = (screenWidth() * 0.8f).toInt()
        window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        setFinishOnTouchOutside(true)
        binding.footerText.text = titleText()
        // The hint shows the s_is_s format filled with a zeroed "00:00:00.0" value while titleText
        // has no text of its own.
        binding.titleText.hint = getString(R.string.s_is_s, "00:00:00.0")

        binding.ivClose.setOnClick(ActivityClickAction(this, 3))

        binding.tvPrivacyPolicy.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)

        binding.tvPrivacyPolicy.setOnClick(NavigateClickHandler(this, 4))
        binding.tvTermsOfUse.setOnClick(MainActionListener(this, 3))

        binding.btnBuyAction.setOnClick(ActivityClickListener(this, 2))

        // Reuses product details already held by PurchaseAgent. Only when none match is a new
        // query started, and the listener of any earlier secondaryQuery is cleared first so that
        // only the newest query keeps one.
        productDetails = PurchaseAgent.pendingReceipts.find {
            it.productId == productId
        }

        if (productDetails == null) {
            val productQuery = ProductDetailsQuery(setOf(productId), NumberExpiringIapCallback(this))
            secondaryQuery?.listener = null
            secondaryQuery = productQuery
            PurchaseAgent.queryProducts(productQuery)
        }

        // Runs right away, so with no cached details the fallback prices are shown at first.
        updatePriceLabels()

        // When this preference is true, onCreate also starts the same flow as initViews, with its
        // flags set to false.
        if (AppPrefs.getBoolean2("has_weekly_promo_unused_trans", false)) {
            when {
                intent.getStringExtra("iap_action") == "upgrade" -> {
                    upgradeNumber(number, false, false)
                }

                else -> {
                    changeNumber(number, false)
                }
            }
        }

        // The job runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { NumberExpiringLifecycleJob.run(this@NumberExpiringIapActivity) }
    }

    override fun getShowEventName(): String {
        return "sn_vip_before_exp_pop_show"
    }

    override fun getClickEventName(): String {
        return "sn_vip_before_exp_pop_click"
    }

    override fun getSuccessEventName(): String {
        return "sn_vip_before_exp_pop_succ"
    }

    override fun getErrorEventName(): String {
        return "sn_vip_before_exp_pop_fail"
    }

    override fun getCancelEventName(): String {
        return "sn_vip_before_exp_pop_cancel"
    }

    override fun getCloseEventName(): String {
        return "sn_vip_before_exp_pop_close"
    }

    companion object {
        const val ZERO = 0
    }
}
