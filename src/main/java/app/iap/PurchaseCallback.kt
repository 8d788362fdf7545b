package app.iap

/**
 * What an offer screen hears about the purchase it started.
 */
interface PurchaseCallback {
    fun onPurchaseSuccess()
    fun purchaseServerError(code: Int, body: String?)
    fun onPurchasePending()
    fun onError(responseCode: Int)
    fun purchaseProcess()
    fun onPurchaseCancel()
}
