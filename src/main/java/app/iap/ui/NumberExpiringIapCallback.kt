package app.iap.ui

import app.billing2.ProductDetailsQuery
import b2.f_2
import com.synerix.talk.now.android.ui.iap.NumberExpiringIapActivity

internal class NumberExpiringIapCallback(
    private val activity: NumberExpiringIapActivity
) : ProductDetailsQuery.ProductDetailsListener {
    override fun onProductDetails(detailsList: List<f_2>) {
        // An empty result is ignored and any earlier details are kept. Only the first entry is
        // used.
        if (detailsList.isEmpty()) {
            return
        }
        activity.productDetails = detailsList.first()
        activity.updatePriceLabels()
    }
}
