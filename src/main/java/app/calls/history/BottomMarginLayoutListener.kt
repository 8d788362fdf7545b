package app.calls.history

import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.util.dpToPx
/**
 * Places tvSignOut below the scroll view once it has been laid out, using a top margin of
 * rootView.height - scrollView.height, but at least 24dp.
 */
class BottomMarginLayoutListener(val owner: SettingFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Once the scroll view has a positive height, removes this listener and updates the
     * tvSignOut top margin.
     */
    override fun onGlobalLayout() {
        // Retrieve the fragment reference
        val f = owner
        val b = f.binding

        // Skip if the ScrollView hasn't been laid out with a positive height
        if (b.scrollView.height <= 0) return

        b.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // compute margin = (rootView.height - scrollView.height)
        val computedHeight =
            b.rootView.height - b.scrollView.height

        // Apply a minimum height if needed
        val minHeight = dpToPx(24f)
        val finalHeight = if (computedHeight < minHeight) minHeight else computedHeight

        // margin-top to signOut
        val lp = (b.tvSignOut).layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = finalHeight
        b.tvSignOut.layoutParams = lp
    }
}
