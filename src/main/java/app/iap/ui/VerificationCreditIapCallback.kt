/*
 * Sorts queried product details into the verification credit activity's four pack slots by product
 * id, then refreshes the prices once. An empty list returns before any slot or price is touched.
 */
package app.iap.ui

import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity

internal class VerificationCreditIapCallback(
    private val activity: VerificationCreditIapActivity
) : ProductDetailsQuery.ProductDetailsListener {
    override fun onProductDetails(detailsList: List<ProductDetails>) {
        if (detailsList.isEmpty()) {
            return
        }
        for (details in detailsList) {
            // A productId matching none of the four ids is ignored. A pack missing from the list
            // keeps its earlier details. If an id repeats, the later entry wins.
            when (details.productId) {
                activity.megaPackId -> {
                    activity.megaPackDetails = details
                }

                activity.standardPackId -> {
                    activity.standardPackDetails = details
                }

                activity.largePackId -> {
                    activity.largePackDetails = details
                }

                activity.giganticPackId -> {
                    activity.giganticPackDetails = details
                }
            }
        }
        activity.updatePrices()
    }
}
