/*
 * Runs one of several UI actions on its target, chosen by an action code. It can open and dismiss
 * a notification, push a menu icon below the top inset, finish an activity, offer a photo source
 * picker or a busy error, or compare two products by id. Only the product comparison returns a
 * Boolean; every other branch returns Unit.
 */
package app.ui.click

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import com.android.billingclient.api.ProductDetails
import app.calls.history.HistoryFragment
import app.dialog2.InfoDialog
import app.chat.ui.PhotoSourceSheet
import app.state.ImageSendState
import app.ui.listeners.NumberConfirmHandler
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.service.inapp.InAppNotificationDialog
import com.synerix.talk.now.android.ui.iap.NumberExpiringIapActivity
import com.synerix.talk.now.android.ui.message.MessageActivity

class ActivityClickAction(
    val target: Any,
    val action: Int
): (Any?) -> Any {

    /**
     * Codes 0, 3 and 4 ignore value. Code 2 needs Insets and the default branch needs a
     * ProductDetails, otherwise the cast throws.
     */
    override fun invoke(value: Any?): Any {
        when (action) {
            0 -> {
                val notificationDialog = target as InAppNotificationDialog
                notificationDialog.openTappedItem()
                notificationDialog.dismiss()
            }
            2 -> {
                val insets = value as Insets
                val view = (target as HistoryFragment).binding.ivMenu
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                // The icon's top margin becomes exactly the inset's top, replacing any earlier
                // margin. Reassigning layoutParams makes the view apply it.
                lp.topMargin = insets.top
                view.layoutParams = lp
            }
            3 -> (target as NumberExpiringIapActivity).finish()
            4 -> {
                val activity = target as MessageActivity
                // Nothing happens when canSendMessage returns true.
                if (!activity.canSendMessage()) {
                    // The picker opens unless the flag is known to be false.
                    if (ImageSendState.instance?.liveFlag?.value != false) {
                        // Whatever the sheet hands back is passed on to a NumberConfirmHandler
                        // built on the activity with code 3.
                        val dialog = PhotoSourceSheet { NumberConfirmHandler(activity, 3)(it) }
                        dialog.show(activity.supportFragmentManager, "SendImgSelectDialog")
                    } else {
                        activity.showErrorDialog(
                            activity.getString(R.string.dialog_title_server_busy),
                            activity.getString(R.string.dialog_msg_server_busy)
                        )
                    }
                }
            }
            else -> {
                // Code 1 and any other unlisted code land here.
                val productDetails = target as ProductDetails
                return (value as ProductDetails).productId == productDetails.productId
            }
        }
        return Unit
    }
}
