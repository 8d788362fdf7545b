package app.iap.ui

import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.CreditIapActivity

/**
 * Callback handling product details query results for the CreditIap IAP screen.
 *
 * Assigns each result by product ID to `megaPackDetails`, `standardPackDetails`,
 * `largePackDetails` or `giganticPackDetails`, then triggers a price label update.
 *
 * @param activity The hosting [CreditIapActivity] where product details are applied.
 */
internal class CreditIapProductsCallback(
    private val activity: CreditIapActivity,
) : ProductDetailsQuery.ProductDetailsListener {
    override fun onProductDetails(results: List<ProductDetails>) {
        // An empty result leaves every pack field unchanged and skips the label update.
        if (results.isEmpty()) return

        // Results matching no id are ignored, and a later duplicate overwrites an earlier one.
        // When ids coincide, only the first matching branch is assigned.
        results.forEach { details ->
            when (details.productId) {
                activity.megaPackId -> activity.megaPackDetails = details
                activity.standardPackId -> activity.standardPackDetails = details
                activity.largePackId -> activity.largePackDetails = details
                activity.giganticPackId -> activity.giganticPackDetails = details
            }
        }

        activity.updatePriceViews()
    }
}
