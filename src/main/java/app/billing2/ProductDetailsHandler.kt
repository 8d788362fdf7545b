package app.billing2

import com.android.billingclient.api.ProductDetails

/**
 * Hands the details of one product type to the query on the main thread.
 */
class ProductDetailsHandler(
    private val productQuery: ProductDetailsQuery,
    private val productType: String,
    private val productDetails: ArrayList<ProductDetails>,
) : Runnable {
    override fun run() {
        productQuery.onProductTypeFinished(productDetails, productType)
    }
}
