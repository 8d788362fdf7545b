package app.auth2

import app.calls.history.NumberBottomSheet
import com.synerix.talk.now.android.ui.auth.AuthUserActivity

class AuthPhoneCheck(
    val target: Any,
    val kind: Int,
) : () -> Any {

    // kind 0 checks the activity's auth action; any other kind builds the sheet's adapter
    override fun invoke(): Any {
        return when (kind) {
            // A missing extra is null and compares false. A target of the wrong type for its kind
            // makes the cast throw.
            0 -> (target as AuthUserActivity).intent.getStringExtra("AUTH_ACTION") == "AUTH_PHONE_NUM"
            else -> (target as NumberBottomSheet).NumberAdapter()
        }
    }

}
