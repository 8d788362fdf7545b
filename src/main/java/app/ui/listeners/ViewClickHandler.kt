/*
 * Runs one of four actions, chosen by the type code given at construction, and returns Unit. The
 * actions are closing an incoming call screen, showing the number screen, reloading history, or a
 * back press on the purchase screen.
 */
package app.ui.listeners

import app.call.CallNotice
import app.call.SubIncomingCallByeMessage
import app.calls.history.HistoryFragment
import app.home.controller.HomeActivityController
import com.synerix.talk.now.android.ui.dial.SubIncomingCallActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3

class ViewClickHandler(
    val target: Any,
    val type: Int
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        // Type codes 1 to 3 each have their own branch. Any other code sends a back press through
        // the dispatcher, which runs its registered callbacks before default handling.
        when (type) {
            1 -> {
                val notice = value as CallNotice
                // Close the incoming call screen when its call has ended
                if (notice is SubIncomingCallByeMessage) {
                    val activity = target as SubIncomingCallActivity
                    // Matching callId keeps a bye for another call from closing this screen.
                    // Notices of other types are ignored.
                    if (activity.callId == notice.callId) {
                        activity.finish()
                    }
                }
            }
            2 -> (target as HomeActivityController).showNumberScreen()
            3 -> (target as HistoryFragment).loadHistory()
            else -> (target as LaunchIapActivityV3).onBackPressedDispatcher.onBackPressed()
        }
        return Unit
    }
}
