package app.iap.ui

import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.CreditPromotionIapActivity

/**
 * Callback handling product details query results for the CreditPromotion IAP screen.
 *
 * Assigns each result by product ID to `promotion2Product`, `megaProduct`,
 * `standardProduct`, `largeProduct` or `giganticProduct`, then triggers a price update.
 *
 * @param activity The hosting [CreditPromotionIapActivity] where product details are applied.
 */
internal class CreditPromotionProductsCallback(
    private val activity: CreditPromotionIapActivity,
) : ProductDetailsQuery.ProductDetailsListener {
    override fun onProductDetails(results: List<ProductDetails>) {
        // An empty result leaves every product field unchanged and skips the price update.
        if (results.isEmpty()) return

        // Results matching no id are ignored, and a later duplicate overwrites an earlier one.
        // When ids coincide, only the first matching branch, in the order listed, is assigned.
        results.forEach { details ->
            when (details.productId) {
                activity.promotion2ProductId -> activity.promotion2Product = details
                activity.megaProductId -> activity.megaProduct = details
                activity.standardProductId -> activity.standardProduct = details
                activity.largeProductId -> activity.largeProduct = details
                activity.giganticProductId -> activity.giganticProduct = details
            }
        }

        activity.updatePrices()
    }
}
