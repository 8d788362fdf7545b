package util

import android.app.Activity
import android.view.WindowManager

/**
 * Lets the keyboard resize the screen, so the input row stays above it. Mode 0 leaves the
 * window's state flags as they are.
 */
class KeyboardAdjuster(activity: Activity, mode: Int) {
    init {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or mode)
    }
}
