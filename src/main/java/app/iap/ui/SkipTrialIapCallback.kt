/*
 * On each query result, SkipTrialIapActivity receives the first ProductDetails and bindPrices is
 * then called. When the list is empty, both the stored details and the prices shown stay as they
 * were.
 */
package app.iap.ui

import app.billing2.ProductDetailsQuery
import com.android.billingclient.api.ProductDetails
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity

internal class SkipTrialIapCallback(
    private val activity: SkipTrialIapActivity
) : ProductDetailsQuery.ProductDetailsListener

{
    override fun onProductDetails(productDetailsList: List<ProductDetails>) {
        if (productDetailsList.isEmpty()) {
            return
        }
        activity.productDetails = productDetailsList.first()
        activity.bindPrices()
    }
}
