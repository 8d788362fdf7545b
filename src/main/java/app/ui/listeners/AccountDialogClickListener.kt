/*
 * When invoked with a View, asks the activity to delete the account, then dismisses the dialog.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.synerix.talk.now.android.ui.AccountActivity

class AccountDialogClickListener(
    val activity: AccountActivity,
    val dialog: AlertDialog
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        val view = value as View
        activity.deleteAccount()
        dialog.dismiss()
    }
}
