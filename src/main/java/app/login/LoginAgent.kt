/*
 * Turns a credential manager response into a Firebase sign-in and decides whether a stored session
 * may stay. signInWithGoogle works in order: it checks the credential class and type, pulls the ID
 * token from the data bundle, blocks one country code, then signs in and records the time. Each
 * early exit logs a failure event and sets LoginFailed. validateSession applies the same country
 * rule to an existing session and signs out through UserManager before reporting whether a user
 * remains.
 */
package app.login

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.auth.AuthProvider
import analytics.Analytics
import app.context.AppContextProvider
import app.logging.Logger2
import app.prefs.AppPrefs
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.tasks.await

/**
 * Parsing errors and a failed sign-in task are thrown rather than turned into a state, so the
 * caller must catch them; googleLoginCoroutine does, and sets LoginFailed. LiveData setValue needs
 * the main thread, so this must run on a main-thread dispatcher.
 */
@Throws(GoogleIdTokenParsingException::class)
suspend fun signInWithGoogle(
    credentialResponse: GetCredentialResponse,
    loginState: MutableLiveData<LoginState>
) {
    val credential = credentialResponse.credential
    val type = credential.type
    val data = credential.data
    // A non-custom credential, such as a password credential, fails here before its type string is
    // compared.
    if (credential !is CustomCredential) {
        Logger2.forest.debug("Unexpected credential: $type")
        val bundle = Bundle()
        bundle.putString("is_first", if (AppContextProvider.isFirst) "yes" else "no")
        bundle.putString("error_code", "Unexpected credential: $type")
        Analytics.logEvent(bundle, "sn_1_signin_fail")
        loginState.setValue(LoginState.LoginFailed)
        return
    }
    if (type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
        Logger2.forest.debug("Unexpected credential type: $type")
        val bundle = Bundle()
        bundle.putString("is_first", if (AppContextProvider.isFirst) "yes" else "no")
        bundle.putString("error_code", "Unexpected credential type: $type")
        Analytics.logEvent(bundle, "sn_1_signin_fail")
        loginState.setValue(LoginState.LoginFailed)
        return
    }
    // A missing id or token throws NullPointerException at the !! checks, and an empty one throws
    // IllegalArgumentException. The catch wraps every such error in GoogleIdTokenParsingException,
    // so callers see one exception type. Only the token leaves this block.
    val idToken: String = try {
        val id = data.getString(
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        )
        val token = data.getString(
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
        )
        val displayName = data.getString(
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"
        )
        val familyName = data.getString(
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"
        )
        val givenName = data.getString(
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME"
        )
        // API 33 and later use the typed getParcelable overload; older releases only have the
        // untyped one.
        val profilePictureUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                    Uri::class.java
                )
            } else {
                data.getParcelable<Uri>(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"
                )
            }
        val phoneNumber = data.getString(
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER"
        )
        id!!
        token!!
        val credentialBundle = Bundle()
        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", id)
        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", token)
        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME", displayName)
        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME", familyName)
        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME", givenName)
        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER", phoneNumber)
        credentialBundle.putParcelable(
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
            profilePictureUri
        )
        if (id.isEmpty()) {
            throw IllegalArgumentException("id should not be empty")
        }
        if (token.isEmpty()) {
            throw IllegalArgumentException("idToken should not be empty")
        }
        token
    } catch (e: Exception) {
        throw GoogleIdTokenParsingException(e)
    }
    // Sign-in is blocked for this region.
    if (AppPrefs.getBillingCountryCode() == "IN" || AppContextProvider.countryCode() == "IN") {
        // A match on either the billing country or the context country is enough. Because this
        // check follows token parsing, a malformed credential throws before the region is checked.
        Logger2.forest.debug("Login is forbidden in this region")
        val bundle = Bundle()
        bundle.putString("is_first", if (AppContextProvider.isFirst) "yes" else "no")
        bundle.putString("error_code", "login is forbidden")
        Analytics.logEvent(bundle, "sn_1_signin_fail")
        loginState.setValue(LoginState.LoginFailed)
        return
    }
    // LoggingIn is set only after every local check passes, so observers never see it for a
    // rejected credential.
    loginState.setValue(LoginState.LoggingIn)
    // Null is passed as the access token; only the ID token builds the Firebase credential.
    val task = AuthProvider.getAuth().signInWithCredential(
        GoogleAuthProvider.getCredential(
            idToken,
            null
        )
    )
    // await suspends until the task completes and rethrows its exception on failure, which skips
    // the state updates below.
    val result = task.await()
    if (result.user != null) {
        Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
        loginState.setValue(LoginState.LoginSuccess)
        AppPrefs.putLong(System.currentTimeMillis(), "sign_in_timestamp")
    } else {
        Logger2.forest.debug("fail to sign in")
        loginState.setValue(LoginState.LoginFailed)
    }
}

/**
 * Returns whether a Firebase user is signed in. In the blocked region, a signed-in user whose
 * email differs from the one allowed account is signed out first, and a null email counts as
 * different. Sign-out removes the timestamp, signs out of Firebase and calls
 * UserManager.signOut(false), which keeps the local database, so the result is false.
 */
fun validateSession(): Boolean {
    if (
        AppPrefs.getBillingCountryCode() == "IN" ||
        AppContextProvider.countryCode() == "IN"
    ) {
        val user = AuthProvider.getAuth().currentUser
        if (user != null) {
            val email = user.email
            if (email != "qa-account@mail.example") {
                Logger2.forest.debug("logout")
                AppPrefs.remove("sign_in_timestamp")
                AuthProvider.getAuth().signOut()
                UserManager.signOut(false)
                return false
            }
        }
    }
    return AuthProvider.getAuth().currentUser != null
}
