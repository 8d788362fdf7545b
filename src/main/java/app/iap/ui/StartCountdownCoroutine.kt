package app.iap.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.format.FormatUtils
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import kotlinx.coroutines.delay

/**
 * Countdown shown in the BigSale screen title while the activity is resumed.
 *
 * Updates the title with the remaining time formatted by [FormatUtils.formatDuration]
 * every 1000 ms until `expiryTimeMillis` is reached, then shows a zero duration.
 */
internal suspend fun BigSaleIapActivity.startCountdown() {
    // The block is cancelled when the activity leaves RESUMED and restarted on resume, so the text
    // catches up with the current clock.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        while (System.currentTimeMillis() < expiryTimeMillis) {
            val remaining = expiryTimeMillis - System.currentTimeMillis()
            val timeText = FormatUtils.formatDuration(remaining)
            binding.titleText.text = getString(2131886488, timeText)
            delay(1000)
        }
        // If the expiry has already passed when the activity resumes, zero is shown at once.
        val finalDuration = FormatUtils.formatDuration(0L)
        binding.titleText.text = getString(2131886488, finalDuration)
    }
}
