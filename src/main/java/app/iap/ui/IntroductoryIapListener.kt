/*
 * Receives the result of a product details query and hands the first product to the introductory
 * offer screen, which then refreshes its shown prices.
 */
package app.iap.ui

import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.IntroductoryIapActivity
import app.billing2.ProductDetailsQuery

class IntroductoryIapListener(activity: IntroductoryIapActivity) : ProductDetailsQuery.ProductDetailsListener {
    val activity = activity

    override fun onProductDetails(productDetailsList: List<ProductDetails>) {
        // An empty result leaves the activity's product and prices unchanged.
        if (productDetailsList.isEmpty()) {
            return
        }
        // Products after the first are ignored.
        val productDetails = productDetailsList.first()
        val activity = this.activity
        activity.productDetails = productDetails
        activity.updatePrices()
    }
}
