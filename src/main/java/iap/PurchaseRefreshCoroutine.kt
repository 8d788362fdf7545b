package iap

import kotlinx.coroutines.CoroutineScope

/**
 * After the server refused a purchase: the screen stops waiting for it.
 */
class PurchaseRefreshCoroutine(private val activity: BaseIapActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.purchasePending = false
        activity.hideLoading()
    }
}
