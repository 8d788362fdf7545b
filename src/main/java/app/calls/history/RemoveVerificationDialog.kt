package app.calls.history

import app.logging.Logger2

/**
 * A restore the server refused: the progress dialog goes away and the failure is shown, as for a
 * failed restore.
 */
suspend fun RemoveVerificationDialog(fragment: SettingFragment, billingResponseCode: Int) {
    Logger2.forest.warn("purchase restore refused: $billingResponseCode")
    fragment.purchaseCallback.purchaseRestoreFail()
}
