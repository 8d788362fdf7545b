package app.dialog2

import android.view.View

/**
 * The credit popup's close button.
 */
class NumberDialogFragment(private val popup: CreditOutPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dialog?.dismiss()
    }
}
