/*
 * Runs a limited-time offer countdown while the activity is resumed, writing hours, minutes and
 * seconds into three text views once a second. The outer invoke wraps the loop in
 * repeatOnLifecycle, so the loop is cancelled on pause and started again on resume, reading
 * offerEndTime afresh.
 */
package app.iap.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.ui.iap.CreditPromotionIapActivity
import java.util.Locale
import kotlinx.coroutines.delay

class CreditPromotionLifecycleLambda(private val activity: CreditPromotionIapActivity) {

    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // 限时活动倒计时
            CreditPromotionCountdownLoop(activity)()
        }
    }

    /**
     * `setupLifecycleEvents` 中倒计时的 `suspend` 块，捕获 `activity`。
     */
    class CreditPromotionCountdownLoop(private val activity: CreditPromotionIapActivity) {

        suspend operator fun invoke() {
            var lastTime = activity.offerEndTime - System.currentTimeMillis()
            // Ticks only while between one second and 24 hours remain; outside that range the
            // digits go straight to 00. Example: 3,725,000 ms gives 3725 s, shown as 01:02:05.
            while (lastTime >= 1000 && lastTime <= 24 * 60 * 60 * 1000) {
                val time = lastTime / 1000
                val h = String.format(Locale.ROOT, "%02d", time / 60 / 60)
                val m = String.format(Locale.ROOT, "%02d", time / 60 % 60)
                val s = String.format(Locale.ROOT, "%02d", time % 60)
                activity.binding.hoursText.text = h
                activity.binding.minutesText.text = m
                activity.binding.secondsText.text = s
                delay(1000)
                // Recomputed from the clock each pass, so time spent in delay and in UI work is
                // not added up as drift.
                lastTime = activity.offerEndTime - System.currentTimeMillis()
            }
            activity.binding.hoursText.text = "00"
            activity.binding.minutesText.text = "00"
            activity.binding.secondsText.text = "00"
        }
    }
}
