package app.auth2

import android.view.View
import app.ui2.hideKeyboard

/**
 * Hides the soft keyboard for the tapped view.
 */
class ViewTapHandler : Function1<Any?, Unit> {
    override fun invoke(args: Any?) {
        // Any non-View argument, including null, fails the cast.
        (args as View).hideKeyboard()
    }
}
