/*
 * Renews a phone number on the IO dispatcher, then hides the loading indicator and closes the
 * activity whatever the outcome.
 */
package app.iap.ui

import app.iap.PurchaseAgent
import app.server.api.ServerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import iap.BaseIapActivity

suspend fun renewNumber(activity: BaseIapActivity, number: String) {
    val resp = withContext(Dispatchers.IO) {
        ServerApi.renewPhoneNumber(number, false)
    }
    // Unused receipt flags are reset only when the server returned a response.
    if (resp != null) {
        PurchaseAgent.resetUnusedReceiptFlags()
    }

    activity.hideLoading()
    activity.finish()
}
