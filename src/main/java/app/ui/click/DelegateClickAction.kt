/*
 * A click callback that acts on its target according to its action code. It can collapse a
 * notification dialog, open voicemail settings from the history screen, update the plan selection
 * with the clicked view, or hide the keyboard and close the message screen.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import app.auth2.LinkedAuthManager
import app.calls.history.HistoryFragment
import com.synerix.talk.now.android.service.inapp.InAppNotificationDialog
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

class DelegateClickAction(
    val target: Any,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // This cast runs for every code, so a value that is not a View throws even in branches
        // that never use it.
        val view = value as View
        when (action) {
            0 -> (target as InAppNotificationDialog).collapseAndDismiss()
            2 -> {
                val context = (target as HistoryFragment).requireActivity()
                context.startActivity(Intent(context, VoicemailSettingActivity::class.java))
            }
            3 -> (target as LaunchIapActivityV3).updatePlanSelection(view)
            else -> {
                val activity = target as MessageActivity
                activity.hideKeyboard()
                activity.finish()
            }
        }
    }
}
