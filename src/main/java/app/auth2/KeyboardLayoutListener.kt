/*
 * Sets the root layout's minimum height to the scroll view's first non-zero height, then stops
 * listening.
 */
package app.auth2

import android.view.ViewTreeObserver

class KeyboardLayoutListener(private val owner: AuthAddressFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Zero-height passes are skipped, and the listener removes itself once a height is seen,
        // so later resizes leave minHeight unchanged.
        if (owner.binding.scrollView.height > 0) {
            owner.binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val viewHeight = owner.binding.scrollView.height
            owner.binding.rootLayout.minHeight = viewHeight
        }
    }
}
