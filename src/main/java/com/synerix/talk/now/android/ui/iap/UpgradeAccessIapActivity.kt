/*
 * Shows a dialog-sized weekly promotion offer for the phone number passed in the "number" extra,
 * under a one-day deadline kept in shared preferences. onCreate rejects landscape and empty
 * numbers, sets up the window and links, then restores or starts the deadline. It next loads
 * product details from the cache or a query, binds prices, may go straight to upgradeNumber or
 * changeNumber when a stored flag is set, and finally launches the counter coroutine. The buy
 * button goes through initViews, which either upgrades at once for the "upgrade" action or shows
 * loading and checks active numbers.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.iap.PrefsHolder
import app.iap.PurchaseAgent
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.R
import app.databinding.ItemMediaBinding
import kotlinx.coroutines.launch
import iap.BaseIapActivity
import app.iap.ui.UpgradeAccessIapCallback
import app.iap.ui.UpgradeAccessLifecycleJob
import app.prefs.AppPrefs
import pricing.formatPrice
import app.billing2.ProductDetailsQuery
import widget.applyPaintFlags
import java.util.concurrent.TimeUnit
import view.setOnClick
import app.util.screenWidth

class UpgradeAccessIapActivity : BaseIapActivity() {

    lateinit var binding: ItemMediaBinding
    var productDetails: ProductDetails? = null
    /**
     * The deadline is in epoch milliseconds and is set once in onCreate, either from preferences
     * or as now plus one day.
     */
    var upgradeAccessDeadline: Long = 0L

    val productId = "sub_us_ca_1"
    val promoBasePlanIds = setOf("sub-us-ca-weekly-promo-1")
    /**
     * One day is 86,400,000 ms.
     */
    private val accessDurationMillis = TimeUnit.DAYS.toMillis(1)
    /**
     * This must be non-empty; onCreate finishes the dialog when the extra is missing or blank.
     */
    var number = ""

    /**
     * UpgradeAccessLifecycleJob runs this with the activity; it is launched once, at the end of
     * onCreate, after upgradeAccessDeadline is set.
     */
    suspend fun counterCoroutine() = UpgradeAccessLifecycleJob.run(this)

    override fun isBigSaleActivity(): Boolean {
        return true
    }

    override fun getShowEventName() = "sn_vip_paynow_pop_show"

    override fun getClickEventName() = "sn_vip_paynow_pop_click"

    override fun getCancelEventName() = "sn_vip_paynow_pop_cancel"

    override fun getErrorEventName() = "sn_vip_paynow_pop_fail"

    override fun getSuccessEventName() = "sn_vip_paynow_pop_succ"

    override fun getCloseEventName() = "sn_vip_paynow_pop_close"

    /**
     * For the "upgrade" action it calls upgradeNumber with both flags true and skips the loading
     * state.
     */
    override fun initViews() {
        val action = intent.getStringExtra("iap_action")
        if (action == "upgrade") {
            upgradeNumber(number, true, true)
            return
        }
        showLoading()
        lifecycleScope.launch { checkActiveNumbers() }
    }

    @SuppressLint("SetTextI18n")
    fun bindPrices() {
        // The promotion offer is matched by offer id. Its cheapest phase is shown as the intro
        // price and its dearest as the later weekly price; for example, phases of 2.99 and 7.99
        // give "2.99" then "7.99 per week". An empty phase list falls back to the hard-coded
        // strings.
        val weekPromoOffer = productDetails?.subscriptionOfferDetails
            ?.find { pd -> pd.offerId == BILLING_PROMOTION_OFFER_ID }
        if (weekPromoOffer != null) {
            val pricingPhases = weekPromoOffer.pricingPhases
            val priceTag = pricingPhases.pricingPhaseList.minByOrNull {
                it.priceAmountMicros
            }?.formatPrice() ?: "$2.99"
            val originTag = pricingPhases.pricingPhaseList.maxByOrNull {
                it.priceAmountMicros
            }?.formatPrice() ?: "$7.99"
            binding.apply {
                actionText.setText(R.string.text_replace_number)
                subtitleText.text = priceTag
                tvThenPrice.visibility = View.VISIBLE
                tvThenPrice.text = getString(R.string.text_then_for_week, originTag)
            }
        } else {
            // Without the promotion offer, it matches by base plan id and shows that offer's
            // highest phase, or "$7.99".
            var priceTag = "$7.99"
            val weeklyOffer = productDetails?.subscriptionOfferDetails
                ?.find { pd -> promoBasePlanIds.contains(pd.basePlanId) }
            val highPhase = weeklyOffer?.let { offer ->
                offer.pricingPhases.pricingPhaseList.maxByOrNull { it.priceAmountMicros }
            }
            if (highPhase != null) {
                priceTag = highPhase.formatPrice()
            }
            binding.apply {
                actionText.setText(R.string.upgrade_access_number)
                subtitleText.text = priceTag
                tvThenPrice.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        number = intent?.getStringExtra("number") ?: ""
        if (number.isEmpty()) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_access_iap)
        val edge = (screenWidth() * 0.8f).toInt()
        window?.setLayout(edge, ViewGroup.LayoutParams.WRAP_CONTENT)
        setFinishOnTouchOutside(true)
        binding.ivClose.setOnClick {
            finish()
        }
        binding.tvPrivacyPolicy.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        // The hint starts as an all-zero countdown text.
        binding.titleText.hint = getString(R.string.text_expired_in, "00:00:00.0")
        binding.tvPrivacyPolicy.setOnClick {
            openPrivacyPolicy()
        }
        binding.tvTermsOfUse.setOnClick {
            openTermsOfUse()
        }
        binding.btnBuyAction.setOnClick {
            initViews()
        }

        // Reuse a stored deadline that is still within the access window, otherwise start a new one
        val timestamp = PrefsHolder.sharedPreferences.getLong("upgrade_access_timestamp", 0L)
        // A stored deadline 3 hours ahead gives deltaT 10,800,000, which is in range and reused. A
        // past deadline (deltaT ≤ 0), or one more than a day ahead, starts a new now+86,400,000
        // deadline and stores it.
        val deltaT = timestamp - System.currentTimeMillis()
        if (deltaT in 1..accessDurationMillis) {
            upgradeAccessDeadline = timestamp
        } else {
            upgradeAccessDeadline = System.currentTimeMillis() + accessDurationMillis
            PrefsHolder.sharedPreferences.edit {
                putLong("upgrade_access_timestamp", upgradeAccessDeadline)
            }
        }
        productDetails =
            PurchaseAgent.productDetailsList.find { it.productId == productId }

        if (productDetails == null) {
            val query = ProductDetailsQuery(
                setOf(productId),
                UpgradeAccessIapCallback(this@UpgradeAccessIapActivity)
            )
            secondaryQuery?.listener = null
            secondaryQuery = query
            PurchaseAgent.buildQueryProducts(query)
        }
        bindPrices()
        // 已经支付过了，跳过支付
        if (AppPrefs.getBoolean2("has_weekly_promo_unused_trans", false)) {
            if (intent.getStringExtra("iap_action") == "upgrade") {
                upgradeNumber(number, false, false)
            } else {
                changeNumber(number, false)
            }
        }
        lifecycleScope.launch { counterCoroutine() }
    }

    companion object {
        private const val BILLING_PROMOTION_OFFER_ID = "first-week-promotion"
    }
}
