/*
 * Looks up product details for a fixed set of product ids, first from the shared
 * PurchaseAgent.pendingReceipts list and otherwise from Play Billing. A Play Billing lookup sends
 * the same ids once as subs and once as inapp. Each type's result is merged through
 * onProductTypeFinished, and the listener gets the merged list only after both types have
 * reported. Details for one listed subscription product also set offer flags in AppPrefs.
 */
package app.billing2

import android.os.Handler
import android.os.Looper
import app.iap.PurchaseAgent
import app.logging.Logger2
import app.prefs.AppPrefs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Wrapper class which handles querying and caching product details.
 */
class ProductDetailsQuery @JvmOverloads constructor(
    private val productIds: Set<String>,
    var listener: ProductDetailsListener? = null,
    private val forceQuery: Boolean = false,
) {
    fun interface ProductDetailsListener {
        fun onProductDetails(productDetails: List<ProductDetails>)
    }

    /** The listener under the names the offer screens use. */
    var callback: ProductDetailsListener?
        get() = listener
        set(value) {
            // All three aliases read and write the same listener field, so setting any one
            // replaces the listener for the others too.
            listener = value
        }
    var onComplete: ProductDetailsListener?
        get() = listener
        set(value) {
            listener = value
        }
    var productsListener: ProductDetailsListener?
        get() = listener
        set(value) {
            listener = value
        }

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the product types that have reported back in the current lookup. Completion is reached
     * when it holds both subs and inapp.
     */
    private val finishedProductTypes = HashSet<String>()
    private val productDetailsCache = ArrayList<ProductDetails>()

    fun onProductTypeFinished(
        productDetails: ArrayList<ProductDetails>?,
        productType: String,
    ) {
        finishedProductTypes.add(productType)
        // A null list still counts the type as finished; it just adds no details.
        if (productDetails != null) {
            productDetails.forEach { detail ->
                PurchaseAgent.pendingReceipts.removeIf { it == detail }
                PurchaseAgent.pendingReceipts.add(detail)
                val productId = detail.productId
                if (productId == "sub_us_ca_1") {
                    // The `== true` turns a missing offer list into false. Each check needs both
                    // the base plan id and the offer id to match on the same offer.
                    val hasYearlyTrial = detail.subscriptionOfferDetails?.any {
                        it.basePlanId == "sub-us-ca-yearly-1" && it.offerId == "year-3-day-free-trial"
                    } == true
                    val hasYearlyDiscountTrial = detail.subscriptionOfferDetails?.any {
                        it.basePlanId == "sub-us-ca-yearly-discount-1" && it.offerId == "year-3-day-free-trial"
                    } == true
                    val hasMonthlyTrial = detail.subscriptionOfferDetails?.any {
                        it.basePlanId == "sub-us-ca-monthly-1" && it.offerId == "month-3-day-free-trial"
                    } == true
                    // This flag is rewritten every time this product arrives. It is true when any
                    // of the three trial offers is present.
                    AppPrefs.putBoolean("has_trial_offers", hasYearlyTrial || hasYearlyDiscountTrial || hasMonthlyTrial)

                    val isPromoterd = detail.subscriptionOfferDetails?.any {
                        it.basePlanId == "sub-us-ca-weekly-promo-1" && it.offerId == "first-week-promotion"
                    } == true
                    val is3DaysPromoterd = detail.subscriptionOfferDetails?.any {
                        it.basePlanId == "sub-us-ca-weekly-promo-temp-1" && it.offerId == "week-3-day-promotion-temp"
                    } == true
                    AppPrefs.putBoolean("has_introductory_offers", isPromoterd)
                    AppPrefs.putBoolean("has_3days_introductory_offers", is3DaysPromoterd)
                }
                // The first detail seen for a productId wins, so a later type returning the same
                // id does not replace it.
                if (productDetailsCache.find { it.productId == productId } == null) {
                    productDetailsCache.add(detail)
                }

            }

        }

        // For example, if subs reports first, the set is {subs} and the method waits. When inapp
        // reports, the set becomes {subs, inapp} and the listener gets the merged cache. Any later
        // call also calls the listener again.
        if (finishedProductTypes.containsAll(listOf("inapp", "subs"))) {
            Logger2.Forest.wtf("finishedProductTypeSet=$finishedProductTypes, all purchase query finished")
            productDetailsCache.forEach {
                Logger2.forest.wtf("ProductDetails: ${it.productId}, $it")
            }
            listener?.onProductDetails(productDetailsCache)
        } else {
            Logger2.Forest.wtf("finishedProductTypeSet=$finishedProductTypes, wait another type")
        }
    }

    fun queryProductDetails(playStoreBillingClient: BillingClient) {
        // With no ids there is nothing to look up, so the listener gets an empty list at once and
        // the client is never used.
        if (productIds.isEmpty()) {
            listener?.onProductDetails(emptyList())
            return
        }
        if (!forceQuery) {
            val details = PurchaseAgent.pendingReceipts.filter { it.productId in productIds }
            // For example, with ids {x, y} and pendingReceipts holding details for x and y,
            // details.size is 2 and the listener is answered from memory.
            if (details.size == productIds.size) {
                // we query product details by productId, if the total productIds size equals
                // the filtered productDetails size, it means all the products are known
                // (the shared product details list is prefilled), so we can just call onProductDetails.
                // otherwise, we have to query the product details from the billingClient.

                Logger2.Forest.wtf("ProductDetailsQuery.query: all productIds known, just callback")
                details.forEach {
                    Logger2.forest.wtf("ProductDetails: ${it.productId}, $it")
                }
                listener?.onProductDetails(details)
                return
            }
        }

        Logger2.Forest.wtf("ProductDetailsQuery.query: ${productIds}")

        // Clearing both before the requests lets the same query object run again without mixing in
        // results or completion marks from an earlier run.
        productDetailsCache.clear()
        finishedProductTypes.clear()
        // Both requests start back to back and may finish in either order. Completion only checks
        // that both types are in the finished set.
        queryProductDetailsForType(playStoreBillingClient, "subs")
        queryProductDetailsForType(playStoreBillingClient,
            "inapp")
    }

    private fun queryProductDetailsForType(billingClient: BillingClient, productType: String) {
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        Logger2.Forest.verbose("queryProductDetailsAsync for $productIds($productType)")

        billingClient.queryProductDetailsAsync(params,
            ProductDetailsResultHandler(productType, this))
    }
}
