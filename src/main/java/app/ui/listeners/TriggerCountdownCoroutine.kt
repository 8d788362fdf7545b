/*
 * Runs a once-per-second countdown on the number test screen while the activity is resumed, and
 * restarts the loop each time it resumes. The label shows TEST_INTERVAL_MS minus the time since
 * startTime. Once that runs out, or if startTime lies in the future, the test UI is reset and the
 * loop ends.
 */
package app.ui.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.ui.NumberTestActivity
import app.format.FormatUtils
import kotlinx.coroutines.delay

class TriggerCountdownCoroutine(
    private val startTime: Long,
    private val activity: NumberTestActivity,
) {

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CountdownLoopCoroutine(startTime, activity).run()
        }
    }

    class CountdownLoopCoroutine(
        private val startTime: Long,
        private val activity: NumberTestActivity,
    ) {

        suspend fun run() {
            while (true) {
                val elapsed = System.currentTimeMillis() - startTime
                // A negative elapsed time ends the countdown at once instead of showing more than
                // the full interval.
                if (elapsed < 0) {
                    activity.resetMsgTestUi(); break
                }
                val remaining = NumberTestActivity.TEST_INTERVAL_MS - elapsed
                if (remaining > 0) {
                    val str = FormatUtils.formatDuration(remaining)
                    activity.binding.secondLabel.text = str
                    delay(1000L)
                } else {
                    activity.resetMsgTestUi(); break
                }
            }
        }
    }
}
