package app.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ActivityHelper {
    /**
     * Called as a screen closes: its soft keyboard is put away so it does not stay over the
     * screen below. `screen` names the closing screen.
     */
    fun onFinish(activity: Activity, screen: String) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
