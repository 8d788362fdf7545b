package app.dialog2

import android.view.View
import dialog.WarningDialog

/**
 * The warning dialog's confirm button: closes the dialog.
 */
class DialogClickListener(private val ref: WarningDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ref.dialog?.dismiss()
    }
}
