package app.iap.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Advances the review carousel every 4 seconds while the screen is started, as the page listener
 * does once a drag ends.
 */
class CarouselTriggerJob(private val activity: LaunchIapActivityV3) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (true) {
                delay(4000L)
                activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem + 1, true)
            }
        }
    }
}
