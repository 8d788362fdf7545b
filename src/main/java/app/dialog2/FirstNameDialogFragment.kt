package app.dialog2

import android.content.Intent
import android.view.View
import com.synerix.talk.now.android.ui.iap.CreditIapActivity

/**
 * The credit popup's action: opens the credit store and closes the popup.
 */
class FirstNameDialogFragment(private val popup: CreditOutPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.activity.startActivity(Intent(popup.activity, CreditIapActivity::class.java))
        popup.dialog?.dismiss()
    }
}
