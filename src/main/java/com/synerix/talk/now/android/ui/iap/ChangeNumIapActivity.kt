/*
 * Shows a change-number purchase dialog for the number passed in the intent. Once the server
 * accepts unsubscribing that number, it cleans up local state and returns home. onCreate checks
 * the intent and takes the product details from pending receipts or a fresh query, then shows the
 * price. unsubscribeNumber makes the server call, then consumes the matching purchase, marks the
 * number expired in both in-memory holders and the database, and finishes. It runs silently from
 * onCreate when a change-number purchase already exists, and from initViews with a loading
 * indicator and an error toast.
 */
package com.synerix.talk.now.android.ui.iap

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.server.api.ServerApi
import iap.BaseIapActivity
import app.iap.ui.ChangeNumProductsCallback
import app.billing2.ProductDetailsQuery
import com.synerix.talk.now.android.R
import app.databinding.ItemBaseBinding
import app.format.FormatUtils
import app.iap.PurchaseAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.ActivityRouter
import price.PriceFormatter
import com.android.billingclient.api.ProductDetails
import com.synerix.android.features.storage.AppDatabase
import widget.applyPaintFlags
import app.user.UserInfoAgent
import view.setOnClick
import app.util.screenWidth

//换号
class ChangeNumIapActivity : BaseIapActivity() {
    /**
     * Set from a pending receipt in onCreate or through the productDetails setter. While it is
     * null, updatePrice shows the fallback price.
     */
    var subscriptionProduct: ProductDetails? = null
    lateinit var binding: ItemBaseBinding
    val defaultPlanId = "pur_c_change_number"
    /**
     * Set from the "number" intent extra in onCreate. The activity finishes before showing
     * anything when it is empty.
     */
    var number = ""

    override fun isBigSaleActivity(): Boolean = true

    /** The product and number the change-number dispatcher reads. */
    val productId: String
        get() = defaultPlanId
    /**
     * Exposes the target number, not a purchase token.
     */
    val activePurchase: String
        get() = number

    var productDetails: ProductDetails?
        get() = subscriptionProduct
        set(value) {
            subscriptionProduct = value
        }

    override fun initViews() {
        // This call shows the loading indicator and toasts on failure, unlike the silent call from
        // onCreate.
        unsubscribeNumber(number, true, true)
    }

    /**
     * The number parameter shadows the field of the same name. The finish flag only decides
     * whether a failure toast is shown; the activity is not closed on failure.
     */
    fun unsubscribeNumber(number: String, showLoading: Boolean, finish: Boolean) {
        if (showLoading) this@ChangeNumIapActivity.showLoading()
        lifecycleScope.launch {
            val respUnsubscribeNumber = withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher; the coroutine then resumes on the main thread for the
                // UI and holder updates below.
                ServerApi.unsubscribeNumber(number, false)
            }
            hideLoading()
            // A null response counts as a failure, the same as an unsuccessful one.
            val success = respUnsubscribeNumber?.isSuccessful == true
            if (success) {
                // Only the first purchase containing the change-number product is consumed. If
                // there is none, consumption is skipped, but the number is still marked expired.
                PurchaseAgent.purchasesLiveData.value?.firstOrNull {
                    it.products.contains(defaultPlanId)
                }?.let {
                    val purchases = listOf(it)
                    val client = PurchaseAgent.billingClient
                    if (client != null) {
                        client.consumePurchases(purchases)
                    } else {
                        // billing client not ready yet, consume once it is
                        PurchaseAgent.pendingActions.add(
                            PurchaseAgent.PendingAction("consume_purchases") {
                                // Reads billingClient again when the queued action runs, because
                                // it was null when the action was queued.
                                PurchaseAgent.billingClient?.consumePurchases(purchases)
                            }
                        )
                    }
                }
                if (number.isNotBlank()) {
                    UserInfoAgent.activeNumbers.value?.let {
                        // toMutableList copies the list but not its elements, so the edit below
                        // also changes the entry in the old list.
                        val mutableList = it.toMutableList()
                        // Numbers are matched on digits only, so "(12) 34" and "1234" count as the
                        // same number.
                        mutableList.firstOrNull { originProduct ->
                            FormatUtils.extractDigits(originProduct.number) == FormatUtils.extractDigits(
                                number
                            )
                        }?.apply {
                            // One second before now, so the expiry is already in the past. The
                            // same value goes to the flow entry and the database, so all three
                            // stores agree.
                            val unsubTime = System.currentTimeMillis() - 1000
                            this.expiredTimestamp = unsubTime
                            this.restore = false
                            UserInfoAgent.activeNumbers.value = mutableList
                            val flow = UserInfoAgent.activeNumbersFlow
                            val value = flow.value
                            value.firstOrNull {
                                FormatUtils.extractDigits(it.number) == FormatUtils.extractDigits(number)
                            }?.apply {
                                this.expiredTimestamp = unsubTime
                                this.restore = false
                                flow.value = value.toList()
                            }
                            // MainScope is not tied to this activity, so the save still runs after
                            // finish() below.
                            MainScope().launch(Dispatchers.IO) {
                                UserInfoAgent.saveUnsubscribedNumber(number, unsubTime)
                            }
                        }
                    }
                }
                // Reached on any successful response, whether or not a purchase or a matching
                // number was found.
                ActivityRouter.openHome(this@ChangeNumIapActivity)
                this@ChangeNumIapActivity.finish()
            } else {
                if (finish) {
                    Toast.makeText(
                        this@ChangeNumIapActivity,
                        R.string.number_manage_failed,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updatePrice() {
        subscriptionProduct?.priceInfo()?.let {
            binding.titleText.text = PriceFormatter.format(it)
        } ?: kotlin.run {
            // Fallback text shown until product details are available.
            binding.titleText.text = "$2.99"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        number = intent.getStringExtra("number") ?: ""
        if (number.isEmpty()) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_num)
        val width = (screenWidth() * 0.8f).toInt()
        // -2 is WRAP_CONTENT, so the window is 80% of the screen wide and as tall as its content.
        window?.setLayout(width, -2)
        setFinishOnTouchOutside(true)
        binding.ivClose.setOnClick { finish() }
        binding.tvPrivacyPolicy.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvPrivacyPolicy.setOnClick { openPrivacyPolicy() }
        binding.tvTermsOfUse.setOnClick { openTermsOfUse() }
        binding.btnBuyAction.setOnClick { startPurchase(defaultPlanId) }

        // Reuses details already held in pending receipts. Otherwise it queries the product and
        // leaves delivery to the callback.
        PurchaseAgent.pendingReceipts.firstOrNull {
            it.productId == defaultPlanId
        }?.let {
            subscriptionProduct = it
        } ?: kotlin.run {
            ProductDetailsQuery(
                setOf(defaultPlanId), ChangeNumProductsCallback(this)
            ).apply {
                // Detaches the listener of any earlier query before replacing it, so that listener
                // no longer receives its results.
                secondaryQuery?.listener = null
                secondaryQuery = this
                PurchaseAgent.queryProducts(this)
            }
        }
        updatePrice()
        if (PurchaseAgent.hasChangeNumberPurchase()) {
            // A change-number purchase is already held, so the unsubscribe is retried without a
            // loading indicator or failure toast.
            unsubscribeNumber(number, false, false)
        }
    }

    companion object {
        const val FLAG = 0
    }
}

/** Keeps the number's new expiry in the local store, so it shows as expired after a restart. */
private fun UserInfoAgent.saveUnsubscribedNumber(number: String, unsubTime: Long) {
    AppDatabase.getInstance().numberDao().saveUnsubNumber(unsubTime, number)
}
