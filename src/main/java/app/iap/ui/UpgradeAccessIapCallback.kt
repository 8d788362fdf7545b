/*
 * Passes the first product details from a query to UpgradeAccessIapActivity and calls bindPrices
 * so the screen shows them. An empty result returns at once, and nothing is stored or rebound.
 */
package app.iap.ui

import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity

internal class UpgradeAccessIapCallback(
    private val activity: UpgradeAccessIapActivity
) : ProductDetailsQuery.ProductDetailsListener {
    override fun onProductDetails(
        detailsList: List<ProductDetails>
    ) {

            if (detailsList.isEmpty()) {
                return
            }
            this.activity.productDetails = detailsList.first()
            this.activity.bindPrices()

    }
}
