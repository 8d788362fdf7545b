package app.dialog2

import android.view.View

/**
 * The info dialog's close button (thirdText).
 */
class InfoClickListener(private val infoDialog: InfoDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        infoDialog.dialog?.dismiss()
    }
}
