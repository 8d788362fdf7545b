package app.billing2

import app.ads.errors.ProductDetailsTask
import app.logging.Logger2
import b2.f_2
import com.android.billingclient.api.BillingResult

class ProductDetailsResultHandler(
    private val productType: String,
    private val productQuery: ProductDetailsQuery,
) {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetails: ArrayList<f_2>?) {
        if (billingResult.responseCode == 0) {
            Logger2.forest.verbose("Get product details:${productDetails}($productType)")
            productQuery.mainHandler.post(
                ProductDetailsHandler(
                    productQuery,
                    productType,
                    productDetails
                )
            )
        } else {
            Logger2.forest.debug(billingResult.debugMessage)
            productQuery.mainHandler.post(ProductDetailsTask(1, productQuery, productType))
        }
    }
}
