/*
 * Runnable that syncs the ad container with the fragment: hides it without ad space, shows an
 * already filled container, or requests an ad.
 */
package app.calls.history

import android.view.View

class AdVisibilityRunnable(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        with(fragment) {
            if (!hasAdSpace()) {
                binding.flAdView.visibility = View.GONE
            } else if (binding.flAdView.childCount != 0) {
                binding.flAdView.visibility = View.VISIBLE
            } else if (isVisible) {
                showAd(viewModel.resultData.value)
            }
        }
    }
}
