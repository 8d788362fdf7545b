package app.iap.ui

import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.CreditDiscountActivity

/**
 * Callback handling product details query results for the CreditDiscount IAP screen.
 *
 * Assigns each result by product ID to `discountProductDetails` or
 * `standardProductDetails`, then triggers a price label update.
 *
 * @param activity The hosting [CreditDiscountActivity] where product details are applied.
 */
internal class CreditDiscountProductsCallback(
    private val activity: CreditDiscountActivity,
) : ProductDetailsQuery.ProductDetailsListener {
    override fun onProductDetails(results: List<ProductDetails>) {
        // An empty result leaves both fields as they were and skips the label update.
        if (results.isEmpty()) return

        // Results matching neither id are ignored. A later duplicate overwrites an earlier one,
        // and if both ids are equal, only the discount branch matches.
        results.forEach { details ->
            when (details.productId) {
                activity.discountProductId -> activity.discountProductDetails = details
                activity.standardProductId -> activity.standardProductDetails = details
            }
        }

        activity.updatePriceLabels()
    }
}
