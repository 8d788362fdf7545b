/*
 * Drives the call-duration text of a DialActivity. Each time the activity reaches RESUMED, a loop
 * redraws the time elapsed since its start timestamp once a second, and the loop is cancelled when
 * the activity drops below that state.
 */
package app.dial

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.format.FormatUtils
import com.synerix.talk.now.android.ui.dial.DialActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimeCountCoroutine(private val activity: DialActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = activity.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        TimeCountUpdater(activity)
    )

    private class TimeCountUpdater(
        private val activity: DialActivity
    ) : suspend (CoroutineScope) -> Unit {

        // 绑定到 Lifecycle 协程中被停止时，会取消本协程
        override suspend fun invoke(scope: CoroutineScope) {
            while (true) {
                // Nothing is drawn until the activity holds a positive start timestamp.
                if (activity.startTimestamp > 0) {
                    val duration = System.currentTimeMillis() - activity.startTimestamp
                    val str = FormatUtils.formatDuration(duration)
                    // The hint gets the same text with a leading 0, so a str of "5:12" gives a
                    // hint of "05:12".
                    val hourStr = "0$str"
                    activity.binding.tvCallStatus.hint = hourStr
                    activity.binding.tvCallStatus.text = str
                }
                // This suspension point is where cancellation from repeatOnLifecycle stops the
                // loop.
                delay(1000)
            }
        }

    }

}
