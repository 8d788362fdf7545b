/*
 * Waits for the home scroll view to be laid out with a nonzero height, then starts observing the
 * view model's result data with a ContactUiListener bound to the view lifecycle.
 */
package app.calls.history

import android.view.ViewTreeObserver
import contact.ContactUiListener

class CallLayoutReadyListener(private val fragment: HomeFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (fragment.binding.scrollView.height > 0) {
            // Global layout fires repeatedly, so the listener removes itself first and the
            // observer is registered only once.
            fragment.binding.scrollView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this)
            val homeFragment = fragment
            homeFragment.viewModel.resultData.observe(
                homeFragment.getViewLifecycleOwner(),
                ContactUiListener(homeFragment, 1)
            )
        }
    }
}
