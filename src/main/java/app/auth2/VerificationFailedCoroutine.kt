/*
 * Shows an error tip for a failed phone verification and picks the message by the exception's
 * type. clearError runs first, and the tip is made visible before any text is set.
 */
package app.auth2

import com.synerix.talk.now.android.R
import android.view.View
import analytics.Analytics
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException

internal class VerificationFailedCoroutine(
    private val fragment: AuthNumFragment,
    private val failure: FirebaseException
) {
    
    suspend fun run() {
        fragment.clearError()
        fragment.binding.tvErrorTip.visibility = View.VISIBLE
        
        // There is no else branch, so any other FirebaseException leaves the tip visible with no
        // text set here.
        when (failure) {
            is FirebaseAuthInvalidCredentialsException -> {
                fragment.binding.tvErrorTip.text = fragment.getString(R.string.err_invalid_phone_number)
            }
            is FirebaseTooManyRequestsException -> {
                // Only the too-many-requests case also logs an analytics event.
                Analytics.log(null, "sn_dev_firebase_too_many_requests")
                fragment.binding.tvErrorTip.text = fragment.getString(R.string.err_too_many_requests)
            }
            is FirebaseAuthMissingActivityForRecaptchaException -> {
                fragment.binding.tvErrorTip.text = fragment.getString(R.string.err_auth_failed)
            }
        }
    }
}
