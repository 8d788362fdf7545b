/*
 * Click listener that calls hideKeyboard on the same view that was clicked.
 */
package app.calls.history

import android.view.View
import app.ui2.hideKeyboard

class DismissKeyboardListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.hideKeyboard()
    }
}
