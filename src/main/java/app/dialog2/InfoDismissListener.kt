/*
 * Runs the info dialog's onDismiss hook, when set, each time the dialog is dismissed.
 */
package app.dialog2

import android.content.DialogInterface

class InfoDismissListener(private val infoDialog: InfoDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        infoDialog.onDismiss?.invoke()
    }
}
