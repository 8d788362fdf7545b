package app.ads.errors

import app.billing2.ProductDetailsQuery

/**
 * Marks a product type as finished without details, after its query failed.
 */
class ProductDetailsTask(
    val kind: Int,
    private val productQuery: ProductDetailsQuery,
    private val productType: String,
) : Runnable {
    override fun run() {
        productQuery.onProductTypeFinished(null, productType)
    }
}
