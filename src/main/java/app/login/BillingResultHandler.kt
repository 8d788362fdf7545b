/*
 * Adapts two callback interfaces onto one object whose role depends on host: purchase-query
 * results go to the billing manager's main handler as a runnable, while a sign-in failure is
 * logged and reported as a failed login.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.billing2.PlayStoreBillingManager
import app.billing2.SubsQueryRunnable
import app.logging.Logger2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.tasks.OnFailureListener

class BillingResultHandler(
    val host: Any
) : OnFailureListener,
    PurchasesResponseListener {

    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: List<Purchase>
    ) {
        // Only this callback needs host to be the billing manager; any other host throws
        // ClassCastException here.
        val manager = host as PlayStoreBillingManager
        manager.mainHandler.post(
            SubsQueryRunnable(
                result,
                purchases,
                manager
            )
        )
    }

    override fun onFailure(error: Exception) {
        Logger2.forest.error(error, "Failed to sign in")
        (host as MutableLiveData<LoginState>).setValue(LoginState.LoginFailed)
    }
}
