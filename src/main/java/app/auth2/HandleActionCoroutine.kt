/*
 * Deletes the linked phone number through LinkedAuthManager and reports the outcome. A null or
 * failed result gives a toast; success unlinks the phone from the signed-in user and clears the
 * number. The loading dialog is dismissed after any of the three outcomes.
 */
package app.auth2

import com.synerix.talk.now.android.R
import android.widget.Toast
import app.auth.AuthProvider

internal class HandleActionCoroutine(
    private val fragment: AuthNumFragment
) {
    
    suspend fun run() {
        val result = LinkedAuthManager.deleteLinkedPhoneNum()
        
        when {
            result == null -> {
                Toast.makeText(fragment.requireContext(), R.string.err_auth_missing_openid, Toast.LENGTH_SHORT)
                    .show()
            }
            !result.isSuccessful -> {
                Toast.makeText(fragment.requireContext(), R.string.err_auth_failed, Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                val currentUser = AuthProvider.getAuth().currentUser
                if (currentUser != null) {
                    fragment.unlinkPhoneNumber(currentUser)
                }
                // The number is cleared even when no user is signed in.
                fragment.clearPhoneNumber()
            }
        }
        
        fragment.authViewModel().sendAuthEvent(AuthUiEvent.DismissLoadingDialog)
    }
}
