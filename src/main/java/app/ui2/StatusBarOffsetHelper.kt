/*
 * Reads the system status bar height and attaches a StatusBarOffsetListener to the activity's root
 * content view, keeping that view and its layout params. The enabled, keyboardHeight and
 * lastHeight fields are public and mutable.
 */
package app.ui2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

class StatusBarOffsetHelper(activity: Activity, val extraOffset: Int) {
    
    var enabled = true
    var keyboardHeight = 0
    var lastHeight = 0
    val contentView: View
    val contentParams: FrameLayout.LayoutParams
    val statusBarHeight: Int
    
    init {
        var resId: Int
        // The activity's content must already be set, because child 0 of android.R.id.content must
        // exist and carry FrameLayout params.
        contentView = (activity.findViewById(android.R.id.content) as FrameLayout).getChildAt(0)
        resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The dimension is looked up by name; if the framework lacks it, the height is 0.
        if (resId > 0) {
            resId = activity.resources.getDimensionPixelSize(resId)
        } else {
            resId = 0
        }
        statusBarHeight = resId
        contentView.viewTreeObserver.addOnGlobalLayoutListener(StatusBarOffsetListener(this))
        contentParams = contentView.layoutParams as FrameLayout.LayoutParams
    }
}
