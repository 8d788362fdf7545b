package app.measurement2

import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingResult

class BillingResultHandler(val kind: Int) : BillingConfigResponseListener {
    override fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?) {
        val code = billingResult.responseCode
    }
}
