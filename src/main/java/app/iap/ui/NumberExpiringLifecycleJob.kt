/*
 * Shows a live countdown to the activity's expiredTimestamp in the number-expiring screen's title
 * while the screen is resumed. Each pass formats the remaining time as
 * hours:minutes:seconds.tenths and inserts it into the title string. The inserted text gets the
 * warning colour. Outside the counted range the title shows zeros and the loop stops.
 */
package app.iap.ui

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.measurement2.ColorUtils
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.iap.NumberExpiringIapActivity
import kotlinx.coroutines.delay
import java.util.Locale

internal object NumberExpiringLifecycleJob {
    suspend fun run(activity: NumberExpiringIapActivity) {
        // The block is cancelled on pause and started again on each resume, so a stopped countdown
        // re-checks the deadline after the screen comes back. run suspends until the activity is
        // destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Refreshes the countdown every 100 ms until it runs out or formatting fails
            while (true) {
                // The deadline is read on every pass, so a change to expiredTimestamp shows up
                // within one tick.
                val deadline = activity.expiredTimestamp
                val diff = deadline - System.currentTimeMillis()

                // Only 100 ms up to 48 hours (172800000 ms) is counted. Less than 100 ms, a past
                // deadline, or anything beyond 48 hours falls to the zero display.
                if (diff in 100..172800000L) {
                    val result = runCatching {
                        // Hours are not wrapped at 24. For example, diff 90061000 gives 25 hours,
                        // 1501 % 60 = 1 minute, 90061 % 60 = 1 second and 0 tenths, shown as
                        // "25:01:01.0".
                        val hours: String =
                            String.format(Locale.ROOT, "%02d", diff / 1000 / 60 / 60)
                        val minutes: String =
                            String.format(Locale.ROOT, "%02d", diff / 1000 / 60 % 60)
                        val seconds: String =
                            String.format(Locale.ROOT, "%02d", (diff / 1000) % 60)
                        val deciseconds: String =
                            String.format(Locale.ROOT, "%01d", (diff / 100) % 10)
                        val absurdFormatTimeText = "$hours:$minutes:$seconds.$deciseconds"

                        val title = SpannableString(
                            activity.getString(
                                R.string.with_number_of_licenses_you_will_save_35_rnfiring_in,
                                absurdFormatTimeText
                            )
                        )
                        ColorUtils.applySpanToSubstring(
                            title, ForegroundColorSpan(
                                activity.getColor(R.color.iap_warn_text_color)
                            ), absurdFormatTimeText
                        )
                        activity.binding.titleText.setText(title)
                    }

                    // On a failure inside runCatching, control reaches the break and the title
                    // keeps its last successful text.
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
                        title, ForegroundColorSpan(
                            activity.getColor(R.color.iap_warn_text_color)
                        ), "00:00:00.0"
                    )
                    activity.binding.titleText.setText(title)
                }
                break
            }
        }
    }
}
