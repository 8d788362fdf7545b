package app.iap.ui

import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import app.billing2.ProductDetailsQuery

class LaunchIapV3Listener(activity: LaunchIapActivityV3) : ProductDetailsQuery.ProductDetailsListener {
    val activity = activity

    override fun onProductDetails(productDetailsList: List<ProductDetails>) {
        // An empty list returns early and keeps the existing prices.
        if (productDetailsList.isEmpty()) {
            return
        }
        // Only the first product is applied before the prices are redrawn.
        val productDetails = productDetailsList.first()
        val activity = this.activity
        activity.productDetails = productDetails
        activity.updatePrices()
    }
}
