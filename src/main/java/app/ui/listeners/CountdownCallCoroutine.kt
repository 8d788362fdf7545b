/*
 * Updates the remaining test time once per second while the screen is resumed. It resets the test
 * UI when the time runs out or when startTime is not in the past.
 */
package app.ui.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.ui.NumberTestActivity
import kotlinx.coroutines.delay
import app.format.FormatUtils

// Shows the remaining test time every second while resumed, then resets the test UI
internal suspend fun NumberTestActivity.countdownCall(
    startTime: Long
) {
    // repeatOnLifecycle cancels the loop below RESUMED and restarts it on resume. The elapsed time
    // is recomputed from the clock, so the count picks up where it should.
    repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
        do {
            val elapsedMillis = System.currentTimeMillis() - startTime
            if (elapsedMillis <= 0) {
                resetCallTestUi()
                break
            } else {
                // For example, 2,500 ms after startTime the label shows TEST_INTERVAL_MS minus
                // 2,500, formatted.
                val timeUntil = NumberTestActivity.TEST_INTERVAL_MS - elapsedMillis
                if (timeUntil > 0) {
                    binding.tvCountdownCall.text = FormatUtils.formatDuration(timeUntil)
                    delay(1_000)
                } else {
                    resetCallTestUi()
                    break
                }
            }
        } while (true)
    }
}
