package app.ui.listeners

import android.view.View
import androidx.appcompat.app.b_2
import com.synerix.talk.now.android.ui.AccountActivity

class AccountDialogClickListener(
    val activity: AccountActivity,
    val dialog: b_2
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        val view = value as View
        // The account is deleted first, then the confirmation dialog is dismissed.
        activity.deleteAccount()
        dialog.dismiss()
    }
}
