package app.iap.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.ui.iap.CreditDiscountActivity
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Countdown timer for the CreditDiscount screen while the activity is resumed.
 *
 * While the remaining time is between 1 second and 24 hours, shows it as hours,
 * minutes and seconds and refreshes every 1000 ms. Afterwards all three fields show `00`.
 */
internal suspend fun CreditDiscountActivity.setupLifecycleEvents() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        while (true) {
            val remainingMs = expiryTimeMillis - System.currentTimeMillis()
            // Both under one second and over 24 hours exit to the 00 display. The loop is not
            // re-entered until the activity is resumed again.
            if (remainingMs < 1000L || remainingMs > 86400000L) break
            // Format milliseconds as HH:MM:SS
            val hh = "%02d".format(Locale.ROOT, remainingMs / 3600000L)
            val mm = "%02d".format(Locale.ROOT, (remainingMs / 60000L) % 60L)
            val ss = "%02d".format(Locale.ROOT, (remainingMs / 1000L) % 60L)

            binding.subtitle.text = hh
            binding.label.text = mm
            binding.value.text = ss

            // Poll every 1000 ms until expiry or out-of-range
            delay(1000)
        }

        binding.subtitle.text = "00"
        binding.label.text = "00"
        binding.value.text = "00"
    }
}
