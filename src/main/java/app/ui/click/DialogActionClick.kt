/*
 * A dialog and screen callback chosen by action code. It can open and dismiss a notification item,
 * run the number sheet's action, dismiss an alert, or open contact details for the current caller.
 * It can also push the spam screen's back button below the status bar.
 */
package app.ui.click

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import app.calls.history.NumberBottomSheet
import app.contact.ContactsAgent
import app.number.PolicyDialog
import com.synerix.talk.now.android.service.inapp.InAppNotificationDialog
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.synerix.talk.now.android.ui.spam.SpamDetectorActivity
import app.util.dpToPx

class DialogActionClick(
    val target: Any,
    val action: Int
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val notificationDialog = target as InAppNotificationDialog
                notificationDialog.openTappedItem()
                notificationDialog.dismiss()
            }
            // Passes the sheet itself to its static click handler.
            2 -> NumberBottomSheet.onActionClick(target as NumberBottomSheet)
            3 -> (target as AlertDialog).dismiss()
            4 -> {
                val activity = target as MessageActivity
                // The contact is looked up by caller number. Type and id extras are added only
                // when a contact is found, while caller_number is always sent.
                val contact = ContactsAgent.findContact(activity.callerNumber)
                val intent = Intent(activity, ContactDetailActivity::class.java)
                if (contact != null) {
                    intent.putExtra("contact_type", contact.type)
                    intent.putExtra("contact_id", contact.id)
                }
                intent.putExtra("caller_number", activity.callerNumber)
                activity.startActivity(intent)
            }
            else -> {
                val insets = value as WindowInsetsCompat
                insets
                    .getInsets(WindowInsetsCompat.Type.statusBars())
                    .let {
                        val activity = target as SpamDetectorActivity
                        val view = activity.binding.ivBack
                        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                        // Keep the back button 8dp below the status bar.
                        lp.topMargin = dpToPx(8f) + it.top
                        // The raw inset, without the 8dp offset, is stored on the activity.
                        activity.topInset = it.top
                        // Example: if dpToPx(8f) gives 24 and the status bar is 72 px tall, the
                        // margin becomes 96 and topInset becomes 72.
                        view.layoutParams = lp
                    }
            }
        }
    }
}
