package app.iap

/**
 * What the settings screen hears while purchases are restored.
 */
interface ConnectionCallbacks {
    fun purchaseRestoreStart()
    fun purchaseRestoreSuccess()
    fun purchaseRestoreFail()
    fun purchaseRestoreResult(billingResponseCode: Int)
}
