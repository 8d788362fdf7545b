/*
 * Waits five seconds, then checks two things: the given scope is still active and the activity
 * isn't finishing. If both hold, it logs a no-action call-quality event with the activity's owner,
 * uuid and number, and then dismisses the screen.
 */
package app.rating

import analytics.Analytics
import androidx.lifecycle.Lifecycle
import com.synerix.talk.now.android.ui.score.CallQualityActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import androidx.core.os.bundleOf
suspend fun dismissTimer(scope: CoroutineScope, activity: CallQualityActivity) {
    delay(5000)
    if (scope.isActive) {
        if (!activity.isFinishing) {
            Analytics.logEvent(
                bundleOf("type" to "no_action").also { b ->
                    b.putString("owner", activity.owner)
                    b.putString("uuid", activity.uuid)
                    b.putString("number", activity.phoneNumber)
                }, "sn_5_call_quality_action"
            )
            // A resumed activity only hides its top sheet; in any lower lifecycle state the whole
            // activity is finished instead.
            if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                activity.hideTopSheet()
            } else {
                activity.finish()
            }
        }
    }
}
