/*
 * Once secondText has a real height, sets dragButton's bottom margin to 6dp plus that height.
 */
package app.home.controller

import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import app.util.dpToPx

class BottomMarginLayoutListener(private val controller: HomeActivityController) : ViewTreeObserver.OnGlobalLayoutListener {
override fun onGlobalLayout() {
    val binding = controller.binding
    val height = binding.secondText.height
    if (height > 0) {
        // Unregisters after the first nonzero height, so the margin is set only once.
        binding.secondText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.dragButton.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = dpToPx(6f) + height
        }
    }
}
}
