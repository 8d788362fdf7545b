package iap

import android.widget.Toast
import com.synerix.talk.now.android.R
import kotlinx.coroutines.CoroutineScope

/**
 * A purchase waiting for payment: nothing is granted yet, the screen stops waiting.
 */
class PurchasePendingCoroutine(private val activity: BaseIapActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.purchasePending = false
        activity.hideLoading()
        Toast.makeText(activity, R.string.purchase_pending, Toast.LENGTH_SHORT).show()
    }
}
