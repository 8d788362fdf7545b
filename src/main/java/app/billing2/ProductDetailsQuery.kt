package app.billing2

import android.os.Handler
import android.os.Looper
import app.iap.PurchaseAgent
import app.logging.Logger2
import app.prefs.AppPrefs
import b2.b_2
import b2.f_2
import b2.h_2
import com.google.android.gms.internal.play_billing.zzco

/**
 * Wrapper class which handles querying and caching product details.
 */
class ProductDetailsQuery @JvmOverloads constructor(
    private val productIds: Set<String>,
    var listener: ProductDetailsListener? = null,
    private val cacheEnabled: Boolean = false,
) {
    fun interface ProductDetailsListener {
        fun onProductDetails(productDetails: List<f_2>)
    }

    val mainHandler = Handler(Looper.getMainLooper())
    private val finishedProductTypes = HashSet<String>()
    private val productDetailsCache = ArrayList<f_2>()

    fun onProductTypeFinished(
        productDetails: ArrayList<f_2>?,
        productType: String,
    ) {
        finishedProductTypes.add(productType)
        if (productDetails != null) {
            productDetails.forEach { detail ->
                PurchaseAgent.pendingReceipts.removeIf { it == detail }
                PurchaseAgent.pendingReceipts.add(detail)
                val productId = detail.c
                if (productId == "sub_us_ca_1") {
                    val hasYearlyTrial = detail.h?.any {
                        it.a == "sub-us-ca-yearly-1" && it.b == "year-3-day-free-trial"
                    } == true
                    val hasYearlyDiscountTrial = detail.h?.any {
                        it.a == "sub-us-ca-yearly-discount-1" && it.b == "year-3-day-free-trial"
                    } == true
                    val hasMonthlyTrial = detail.h?.any {
                        it.a == "sub-us-ca-monthly-1" && it.b == "month-3-day-free-trial"
                    } == true
                    AppPrefs.putBoolean("has_trial_offers", hasYearlyTrial || hasYearlyDiscountTrial || hasMonthlyTrial)

                    val isPromoterd = detail.h?.any {
                        it.a == "sub-us-ca-weekly-promo-1" && it.b == "first-week-promotion"
                    } == true
                    val is3DaysPromoterd = detail.h?.any {
                        it.a == "sub-us-ca-weekly-promo-temp-1" && it.b == "week-3-day-promotion-temp"
                    } == true
                    AppPrefs.putBoolean("has_introductory_offers", isPromoterd)
                    AppPrefs.putBoolean("has_3days_introductory_offers", is3DaysPromoterd)
                }
                if (productDetailsCache.find { it.c == productId } == null) {
                    productDetailsCache.add(detail)
                }

            }

        }

        if (finishedProductTypes.containsAll(listOf("inapp", "subs"))) {
            Logger2.forest.wtf("finishedProductTypeSet=$finishedProductTypes, all purchase query finished")
            productDetailsCache.forEach {
                Logger2.forest.wtf("ProductDetails: ${it.c}, $it")
            }
            listener?.onProductDetails(productDetailsCache)
        } else {
            Logger2.forest.wtf("finishedProductTypeSet=$finishedProductTypes, wait another type")
        }
    }

    fun queryProductDetails(playStoreBillingClient: b_2) {
        if (productIds.isEmpty()) {
            listener?.onProductDetails(emptyList())
            return
        }
        if (!cacheEnabled) {
            val details = PurchaseAgent.pendingReceipts.filter { it.c in productIds }
            if (details.size == productIds.size) {
                // we query product details by productId, if the total productIds size equals
                // the filtered productDetails size, it means all the products are known
                // (the shared product details list is prefilled), so we can just call onProductDetails.
                // otherwise, we have to query the product details from the billingClient.

                Logger2.forest.wtf("ProductDetailsQuery.query: all productIds known, just callback")
                details.forEach {
                    Logger2.forest.wtf("ProductDetails: ${it.c}, $it")
                }
                listener?.onProductDetails(details)
                return
            }
        }

        Logger2.forest.wtf("ProductDetailsQuery.query: ${productIds}")

        productDetailsCache.clear()
        queryProductDetailsForType(playStoreBillingClient, "subs")
        queryProductDetailsForType(playStoreBillingClient,
            "inapp")
    }

    private fun queryProductDetailsForType(billingClient: b_2, productType: String) {
        val productList = ArrayList<h_2.b_2>()
        productIds.forEach { productId ->
            val productBuilder = h_2.b_2.a_2()
            productBuilder.a = productId
            productBuilder.b = productType
            if ("first_party" == productType) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.a == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            productList.add(h_2.b_2(productBuilder))
        }
        val paramsBuilder = h_2.a_2()
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in productList) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.a = zzco.zzk(productList)
        if (paramsBuilder.a == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val params = h_2(paramsBuilder)

        Logger2.forest.verbose("queryProductDetailsAsync for $productIds($productType)")

        billingClient.g(params,
            ProductDetailsResultHandler(productType, this))
    }
}
