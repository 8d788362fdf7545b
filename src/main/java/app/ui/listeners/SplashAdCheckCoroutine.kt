/*
 * Shows a splash ad once the activity is resumed, polling up to five times one second apart after
 * an initial one-second wait. Otherwise it routes the launch flow itself, unless launched has
 * already been set.
 */
package app.ui.listeners

import androidx.lifecycle.Lifecycle
import app.ads.AdShow
import com.synerix.talk.now.android.ui.LaunchActivity
import kotlinx.coroutines.delay

internal class SplashAdCheckCoroutine(
    private val activity: LaunchActivity
) {

    suspend fun checkAndShowSplashAds() {
        var showAdTryNum = 0
        delay(1_000)
        // 先进行空安全检查和广告展示
        do {
            val ad = if (!LaunchActivity.needsLaunchFlow()) {
                AdShow(
                    activity,
                    listOf("splash"), listOf(0, 5)
                ).show()
            } else {
                null
            }

            // A ready ad is not shown until the activity reaches RESUMED; its dismiss callback
            // then continues the launch.
            if (ad != null && activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                ad.onDismiss = LaunchStartCallback(activity)
                ad.show(activity)
                activity.launched = true
                break
            }
            ++showAdTryNum
            if (showAdTryNum >= 5) {
                break
            } else {
                delay(1_000)
            }
        } while (true)

        if (!activity.launched) {
            LaunchActivity.routeOnLaunch(activity)
        }
    }
}
