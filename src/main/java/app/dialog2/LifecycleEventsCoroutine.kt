/*
 * Clears the credit popup's showing flag once its dialog is dismissed, whatever closed it.
 */
package app.dialog2

import android.content.DialogInterface

class LifecycleEventsCoroutine(private val popup: CreditOutPopup) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        popup.showing = false
    }
}
