/*
 * Logs, then links the completed verification's credential to the current user through the
 * fragment. If nobody is signed in, nothing follows the log.
 */
package app.auth2

import app.auth.AuthProvider
import app.logging.Logger2
import com.google.firebase.auth.PhoneAuthCredential

internal class VerificationCompletedCoroutine(
    private val fragment: AuthNumFragment,
    private val credential: PhoneAuthCredential
) {
    
    suspend fun run() {
        Logger2.forest.warn("linkPhoneNumber via credential")
        val currentUser = AuthProvider.getAuth().currentUser
        if (currentUser != null) {
            fragment.linkPhoneNumber(currentUser, credential)
        }
    }
}
