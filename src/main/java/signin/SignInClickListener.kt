package signin

import android.view.View
import app.ui.listeners.ActionClickHandler
import com.synerix.talk.now.android.ui.login.LoginActivity

/**
 * Starts the Google sign-in, as the sign-in button does.
 */
class SignInClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        ActionClickHandler(activity, 5).invoke(view)
    }
}
