/*
 * Receives the product query result for GeneralIapActivity, stores the first product and refreshes
 * the shown prices.
 */
package app.iap.ui

import com.android.billingclient.api.ProductDetails
import app.billing2.ProductDetailsQuery
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity

class GeneralIapProductsListener(private val activity: GeneralIapActivity) : ProductDetailsQuery.ProductDetailsListener {

    override fun onProductDetails(productDetailsList: List<ProductDetails>) {
        // An empty result leaves the earlier details and prices as they were.
        if (productDetailsList.isEmpty()) return
        activity.productDetails = productDetailsList.first()
        activity.updatePrices()
    }
}
