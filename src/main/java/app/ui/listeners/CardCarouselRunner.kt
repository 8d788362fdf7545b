/*
 * Advances the pager one page every three seconds while the activity is resumed; repeatOnLifecycle
 * cancels the loop when the activity leaves that state and restarts it on the next resume.
 */
package app.ui.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import kotlinx.coroutines.delay

class CardCarouselRunner(
    val activity: EmptyNumberActivity
) {
    suspend fun autoAdvance() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (true) {
                delay(3000L)
                runCatching {
                    activity.binding.pager.currentItem += 1
                }
            }
        }
    }
}
