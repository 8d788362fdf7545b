/*
 * Runs an auto-advancing page carousel and its page indicator from ViewPager2 callbacks. The
 * activity's loadJob is the single handle for the advance loop. A drag stops the loop, a return to
 * idle starts a new loop if none is held, and each selected page marks one indicator child.
 */
package app.iap.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CarouselPageListener(
    private val activity: LaunchIapActivityV3
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // Cancelling the job on drag keeps the timer from moving the page under the user's
            // finger. Nulling it lets the next idle state start a new loop.
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                activity.loadJob?.cancel()
                activity.loadJob = null
            }

            ViewPager2.SCROLL_STATE_IDLE -> {
                // Idle also fires after each programmatic smooth scroll, so this null check keeps
                // a single loop running instead of launching one per advance.
                if (activity.loadJob == null) {
                    // Advances the carousel every 4 seconds while the activity is started
                    activity.loadJob = activity.lifecycleScope.launch {
                        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            while (true) {
                                delay(4000L)
                                activity.binding.viewPager.setCurrentItem(
                                    activity.binding.viewPager.currentItem + 1,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // The position wraps onto four indicators. Position 9 gives 9 % 4 = 1, so only child 1 is
        // selected. Children at index 4 or above are never selected.
        val current = position % 4
        activity.binding.listPanel.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                child.isSelected =
                    i == current
            }
        }
    }
}
