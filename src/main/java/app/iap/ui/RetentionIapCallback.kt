/*
 * Takes the product details results for the retention screen. It saves the first entry on the
 * activity and then updates its price text. An empty list changes nothing.
 */
package app.iap.ui

import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.RetentionIapActivityV2

internal class RetentionIapCallback(
    private val activity: RetentionIapActivityV2
) : ProductDetailsQuery.ProductDetailsListener {
    override fun onProductDetails(
        detailsList: List<ProductDetails>,
    ) {
        if (detailsList.isEmpty()) {
            return
        }
        activity.productDetails = detailsList.first()
        activity.updatePriceText()
    }
}
