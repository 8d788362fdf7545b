package app.iap.ui

import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity

/**
 * Callback handling product details query results for the BigSale IAP screen.
 *
 * Stores the first product of a non-empty result in the activity's `productDetails`
 * property, then triggers the price update.
 *
 * @param activity The hosting [BigSaleIapActivity] where product details are applied.
 */
internal class BigSaleProductsCallback(
    private val activity: BigSaleIapActivity,
) : ProductDetailsQuery.ProductDetailsListener {
    override fun onProductDetails(productDetails: List<ProductDetails>) {
        // An empty result keeps the previous productDetails and skips the price update.
        if (productDetails.isEmpty()) return
        // Only the first product is used; any others are dropped.
        activity.productDetails = productDetails.first()
        activity.updatePlanPrices()
    }
}
