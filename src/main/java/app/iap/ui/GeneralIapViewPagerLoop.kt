/*
 * Advances the GeneralIapActivity pager every two seconds while the activity is at least started.
 * repeatOnLifecycle cancels the endless loop on stop and restarts it on start.
 */
package app.iap.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import kotlinx.coroutines.delay

class GeneralIapViewPagerLoop(private val activity: GeneralIapActivity) {

    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            GeneralIapAutoScrollLoop(activity)()
        }
    }

    /**
     * `setupViewPager` 中自动翻页的 `suspend` 块，捕获 `activity`。
     */
    class GeneralIapAutoScrollLoop(private val activity: GeneralIapActivity) {

        suspend operator fun invoke() {
            while (true) {
                // The wait comes first, so a restart does not jump a page at once.
                delay(2000)
                // The index only grows; GeneralIapPageChangeListener maps it back to a tab with a
                // modulo.
                activity.binding.pager.setCurrentItem(
                        activity.binding.pager.currentItem + 1, true
                )
            }
        }
    }
}
