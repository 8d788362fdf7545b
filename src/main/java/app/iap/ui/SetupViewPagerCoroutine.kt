/*
 * Auto-advances the launch pager while the activity is at least STARTED; repeatOnLifecycle cancels
 * the loop when the state drops below STARTED and restarts it on return.
 */
package app.iap.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1
import kotlinx.coroutines.delay

suspend fun LaunchIapActivityV1.setupViewPagerCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        autoScroll()
    }
}

// Moves the pager one page forward every two seconds
private suspend fun LaunchIapActivityV1.autoScroll() {
    // The loop never ends on its own; only cancellation from repeatOnLifecycle stops it.
    while (true) {
        delay(2000L)
        // The item index grows without bound; the page listener maps it back onto the page items
        // with modulo.
        binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
    }
}
