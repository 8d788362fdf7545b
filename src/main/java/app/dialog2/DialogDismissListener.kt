package app.dialog2

import android.content.DialogInterface
import dialog.WarningDialog

/**
 * Forgets the warning dialog once it is gone, so the screen does not dismiss it again.
 */
class DialogDismissListener(private val ref: WarningDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        ref.dialog = null
    }
}
