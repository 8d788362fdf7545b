/*
 * Shows a one-day credit discount offer that sets a promotion pack price beside a comparison pack
 * price, and starts the promotion purchase. onCreate sets up the dialog and restores or starts the
 * countdown end time kept in preferences. It then takes product details from pending receipts,
 * queries only the missing ones and shows prices. The public properties map the two product
 * fields, their ids and the end time to the names that the products callback and the countdown
 * use.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import iap.BaseIapActivity
import app.iap.ui.CreditDiscountProductsCallback
import app.iap.ui.setupLifecycleEvents
import app.billing2.ProductDetailsQuery
import com.synerix.talk.now.android.R
import app.databinding.ItemDetailBinding3
import app.iap.PrefsHolder
import app.iap.PurchaseAgent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import price.PriceFormatter
import com.android.billingclient.api.ProductDetails
import view.setOnClick
import app.util.screenWidth

class CreditDiscountActivity : BaseIapActivity() {
    lateinit var binding: ItemDetailBinding3
    val promotionProductId = "pur_c_promotion2_packs"
    val compareProductId = "pur_c_compare_packs"
    /**
     * Length of one offer window: 86,400,000 ms.
     */
    val discountWindowMillis = TimeUnit.DAYS.toMillis(1L)
    /**
     * Absolute end time in epoch milliseconds. It is set once in onCreate and exposed as
     * expiryTimeMillis.
     */
    var discountEndTime = 0L
    /**
     * Event names returned to the base class for showing, clicking, closing, cancelling,
     * succeeding and failing this popup.
     */
    override fun getShowEventName(): String = "sn_vip_credit_promo_pop_show"
    override fun getClickEventName(): String = "sn_vip_credit_promo_pop_click"
    override fun getCloseEventName(): String = "sn_vip_credit_promo_pop_close"
    override fun getCancelEventName(): String = "sn_vip_credit_promo_pop_cancel"
    override fun getSuccessEventName(): String = "sn_vip_credit_promo_pop_succ"
    override fun getErrorEventName(): String = "sn_vip_credit_promo_pop_fail"

    /** The names the products callback and the countdown read. */
    val productId: String
        get() = promotionProductId
    /**
     * Same id as productId; both name the promotion pack.
     */
    val discountProductId: String
        get() = promotionProductId
    val standardProductId: String
        get() = compareProductId
    var discountProductDetails: ProductDetails?
        get() = promotionProduct
        set(value) {
            promotionProduct = value
        }
    var standardProductDetails: ProductDetails?
        get() = compareProduct
        set(value) {
            compareProduct = value
        }
    val expiryTimeMillis: Long
        get() = discountEndTime

    /**
     * Alias that lets callers refresh the prices under this name.
     */
    fun updatePriceLabels() = updatePrices()

    //优惠价格
    var promotionProduct: ProductDetails? = null

    //比价
    var compareProduct: ProductDetails? = null

    override fun initViews() {
        // Only hides the loading indicator and closes the dialog.
        hideLoading()
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun updatePrices() {
        promotionProduct?.priceInfo()?.let {
            val pValue = PriceFormatter.format(it)
            val free = getString(R.string.discount_price_tip_text, pValue)
            binding.footer.text = free
            binding.footer.hint = binding.footer.text.toString() + "0"
        } ?: kotlin.run {
            // Fallback text shown while the promotion details are unknown.
            binding.footer.text = "Only $1.99"
            binding.footer.hint =
                binding.footer.text.toString() + "0"
        }
        compareProduct?.priceInfo()?.let {
            val string = PriceFormatter.format(it)
            binding.caption.text = string
            binding.caption.hint = binding.caption.text.toString() + "0"
        } ?: kotlin.run {
            // Fallback text shown while the comparison details are unknown.
            binding.caption.text = "$4.00"
            binding.caption.hint =
                binding.caption.text.toString() + "0"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_discount)
        val width = (screenWidth() * .85).toInt()
        window?.setLayout(width, -2)
        // Taps outside the window do not dismiss this dialog.
        setFinishOnTouchOutside(false)
        binding.ivClose.setOnClick { finish() }
        binding.tvContinue.setOnClick { startPurchase(promotionProductId) }

        //set timer
        val timestamp =
            PrefsHolder.preferences().getLong("credit_discount_timestamp", 0)
        // Remaining time of the stored window. A missing key reads as 0, which makes this
        // negative.
        val deltaTime = timestamp - System.currentTimeMillis()
        // Starts a new window when none is stored, when the stored one has ended, or when it lies
        // more than a day ahead. For example, a stored now+3h gives a delta of 3h and is reused. A
        // stored 0 gives a negative delta and a new end of now+86,400,000.
        if (deltaTime < 1 || deltaTime > discountWindowMillis) {
            discountEndTime = System.currentTimeMillis() + discountWindowMillis
            // commit = false writes through apply, so the value is stored asynchronously.
            PrefsHolder.preferences().edit(commit = false) {
                putLong("credit_discount_timestamp", discountEndTime)
            }
        } else {
            discountEndTime = timestamp
        }

        // Insertion-ordered set of ids that still lack details. It stays empty when both products
        // come from pending receipts, and then no query is made.
        val productIds = linkedSetOf<String>()
        PurchaseAgent.pendingReceipts.firstOrNull {
            it.productId == promotionProductId
        }?.let {
            promotionProduct = it
        } ?: let {
            productIds += promotionProductId
        }
        PurchaseAgent.pendingReceipts.firstOrNull {
            it.productId == compareProductId
        }?.let {
            compareProduct = it
        } ?: let {
            productIds += compareProductId
        }
        if (productIds.isNotEmpty()) {
            ProductDetailsQuery(
                productIds, CreditDiscountProductsCallback(this)
            ).apply {
                // Detaches any earlier query's listener before this query replaces it.
                secondaryQuery?.listener = null
                secondaryQuery = this
                PurchaseAgent.queryProducts(this)
            }
        }
        // Shows fallback texts for any product not resolved yet.
        updatePrices()
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            setupLifecycleEvents()
        }
        setNavigationBarColor2(ContextCompat.getColor(this, R.color.semi_black))
    }

    companion object {
        const val backCallback = 0
    }
}
