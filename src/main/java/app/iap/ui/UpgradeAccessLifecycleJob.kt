/*
 * Shows a countdown to the activity's upgradeAccessDeadline in the upgrade-access title while the
 * screen is resumed. The remaining milliseconds are split into hours, minutes, seconds and tenths,
 * then placed into a title string. That piece is coloured with the warning colour. When no time is
 * left, or too much remains, zeros are shown and the loop ends.
 */
package app.iap.ui

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.measurement2.ColorUtils
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity
import kotlinx.coroutines.delay
import java.util.Locale

internal object UpgradeAccessLifecycleJob {
    suspend fun run(activity: UpgradeAccessIapActivity) {
        // Pausing cancels this block and resuming runs it again. After the loop breaks, a later
        // resume starts a fresh countdown check.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Refreshes the countdown every 100 ms until it runs out or formatting fails
            while (true) {
                // The difference is recomputed from the current clock on each tick rather than
                // decremented, so missed or late ticks do not cause drift.
                val diff = activity.upgradeAccessDeadline - System.currentTimeMillis()
                // The window is 100 ms to 24 hours (86400000 ms). Below 100 ms, zero, negative or
                // above a day, the zero display is used.
                if (diff in 100..86400000L) {
                    val result = runCatching {
                        // For example, diff 3723450 gives 3723 seconds: hours 01, minutes 62 % 60
                        // = 02, seconds 3723 % 60 = 03 and tenths 37234 % 10 = 4, shown as
                        // "01:02:03.4".
                        val hours = String.format(Locale.ROOT, "%02d", diff / 1000 / 60 / 60)
                        val minutes = String.format(Locale.ROOT, "%02d", diff / 1000 / 60 % 60)
                        val seconds = String.format(Locale.ROOT, "%02d", (diff / 1000) % 60)
                        val deciseconds = String.format(Locale.ROOT, "%01d", (diff / 100) % 10)
                        val displayString = "$hours:$minutes:$seconds.$deciseconds"

                        val title = SpannableString(
                            activity.getString(
                                R.string.with_number_of_licenses_you_will_save_35_rnfiring_in,
                                displayString
                            )
                        )
                        ColorUtils.applySpanToSubstring(
                            title,
                            ForegroundColorSpan(activity.getColor(R.color.iap_warn_text_color)),
                            displayString
                        )
                        activity.binding.titleText.text = title
                    }

                    // Only a successful update waits 100 ms and loops. Any exception falls through
                    // to the break.
                    if (result.isSuccess) {
                        delay(100L)
                        continue
                    }
                } else {
                    val title = SpannableString(
                        activity.getString(
                            R.string.with_number_of_licenses_you_will_save_35_rnfiring_in,
                            "00:00:00.0"
                        )
                    )
                    ColorUtils.applySpanToSubstring(
                        title,
                        ForegroundColorSpan(activity.getColor(R.color.iap_warn_text_color)),
                        "00:00:00.0"
                    )
                    activity.binding.titleText.text = title
                }
                break
            }
        }
    }
}
