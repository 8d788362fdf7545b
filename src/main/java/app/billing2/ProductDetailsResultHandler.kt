/*
 * Receives the product details reply for one product type and moves the follow-up onto the query's
 * main handler. On success it posts a ProductDetailsHandler carrying a copied ArrayList of the
 * returned details, tagged with the type. On failure it logs the debug message and posts
 * ProductDetailsTask for the same query and type.
 */
package app.billing2

import app.ads.errors.ProductDetailsTask
import app.logging.Logger2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

class ProductDetailsResultHandler(
    private val productType: String,
    private val productQuery: ProductDetailsQuery,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: List<ProductDetails>) {
        if (billingResult.responseCode == 0) {
            Logger2.Forest.verbose("Get product details:${productDetails}($productType)")
            productQuery.mainHandler.post(
                ProductDetailsHandler(
                    productQuery,
                    productType,
                    ArrayList(productDetails)
                )
            )
        } else {
            Logger2.Forest.debug(billingResult.debugMessage)
            productQuery.mainHandler.post(ProductDetailsTask(1, productQuery, productType))
        }
    }
}
