/*
 * Runs the credential request through the platform credential manager and passes the response to
 * signInWithGoogle. Any exception from either step lands in one handler that logs it and sets a
 * login state, including a token parsing failure or a failed Firebase task.
 */
package app.login

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.context.AppContextProvider
import app.logging.Logger2
import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import java.util.concurrent.CancellationException

// Fetches a credential and signs in with it; every failure ends in a login state.
suspend fun googleLoginCoroutine(
    context: AppCompatActivity,
    request: GetCredentialRequest,
    state: MutableLiveData<LoginState>
) {
    try {
        signInWithGoogle(
            CredentialManager.create(context).getCredential(
                context,
                request
            ),
            state
        )
    } catch (e: Throwable) {
        Logger2.forest.error(e, "Failed to get credential")
        // A user cancel becomes LoginCanceled with no analytics; everything else becomes
        // LoginFailed.
        when (e) {
            is GetCredentialCancellationException -> {
                state.setValue(LoginState.LoginCanceled)
            }
            else -> {
                // Coroutine cancellation on the JVM is this same class, so a cancelled job still
                // sets LoginFailed but sends no failure event.
                if (e !is CancellationException) {
                    val message = e.message
                    val bundle = Bundle()
                    bundle.putString("is_first", if (AppContextProvider.isFirst) "yes" else "no")
                    bundle.putString("error_code", message)
                    Analytics.logEvent(bundle, "sn_1_signin_fail")
                }
                state.setValue(LoginState.LoginFailed)
            }
        }
    }
}
