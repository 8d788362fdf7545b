package app.measurement2

import app.prefs.AppPrefs
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingResult

class BillingResultHandler(val kind: Int) : BillingConfigResponseListener {
    override fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?) {
        val code = billingResult.responseCode
        // The Play account's country is what the region checks and the launch offer read.
        if (code == 0 && billingConfig != null) {
            AppPrefs.putString("billing_country_code", billingConfig.countryCode)
        }
    }
}
