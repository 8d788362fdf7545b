package app.dialog2

import android.view.View

/**
 * The info dialog's confirm button (firstText): runs onConfirm, then closes the dialog.
 */
class GuideClickListener(private val infoDialog: InfoDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        infoDialog.onConfirm?.invoke()
        infoDialog.dialog?.dismiss()
    }
}
