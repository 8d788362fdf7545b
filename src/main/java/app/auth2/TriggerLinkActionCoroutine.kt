/*
 * Links a phone credential to the signed-in user after first calling unlinkPhoneNumber on that
 * user. On success it hands on to LinkedAuthManager.linkPhoneNum. A null user, a collision or any
 * other error dismisses the loading dialog and shows an error tip. Only the null-user and
 * collision cases add the number to failedPhoneNumbers.
 */
package app.auth2

import com.synerix.talk.now.android.R
import android.view.View
import app.logging.Logger2
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.CancellationException
import com.google.firebase.auth.FirebaseAuthUserCollisionException

internal class TriggerLinkActionCoroutine(
    private val fragment: AuthNumFragment,
    private val currentUser: FirebaseUser,
    private val credential: PhoneAuthCredential,
    private val phoneNumber: String
) {
    
    suspend fun run() {
        try {
            // This call is inside the try, so its failures reach the handlers below.
            fragment.unlinkPhoneNumber(currentUser)
            
            // await suspends until the Firebase task finishes and throws the task's exception if
            // it fails.
            val authResult = currentUser.linkWithCredential(credential).await()
            
            if (authResult.user != null) {
                Logger2.forest.warn("linkWithCredential:success")
                LinkedAuthManager.linkPhoneNum(fragment.authViewModel())
            } else {
                Logger2.forest.warn("linkWithCredential return null user")
                fragment.authViewModel().sendAuthEvent(AuthUiEvent.DismissLoadingDialog)
                fragment.binding.tvErrorTip.visibility = View.VISIBLE
                fragment.binding.tvErrorTip.text = fragment.getString(R.string.err_auth_failed)
                fragment.failedPhoneNumbers.add(phoneNumber)
            }
        } catch (e: FirebaseAuthUserCollisionException) {
            Logger2.forest.debug(e, "linkWithCredential:failure")
            fragment.authViewModel().sendAuthEvent(AuthUiEvent.DismissLoadingDialog)
            fragment.binding.tvErrorTip.visibility = View.VISIBLE
            fragment.binding.tvErrorTip.text = fragment.getString(R.string.err_auth_invalid_credential)
            fragment.failedPhoneNumbers.add(phoneNumber)
        } catch (e: Throwable) {
            // Cancellation is rethrown so this catch-all does not swallow it. This branch leaves
            // failedPhoneNumbers unchanged.
            if (e is CancellationException) throw e
            Logger2.forest.debug(e, "linkPhoneNumber error")
            fragment.authViewModel().sendAuthEvent(AuthUiEvent.DismissLoadingDialog)
            fragment.binding.tvErrorTip.visibility = View.VISIBLE
            fragment.binding.tvErrorTip.text = fragment.getString(R.string.err_auth_failed)
        }
    }
}
