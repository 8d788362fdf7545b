/*
 * Click callback that calls hideKeyboard on the clicked view.
 */
package app.auth2

import android.view.View
import app.ui2.hideKeyboard

class HideKeyboardClickListener : (View) -> Unit {
    override fun invoke(v: View) {
        v.hideKeyboard()
    }
}
