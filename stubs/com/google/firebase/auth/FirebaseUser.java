// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase is not served by Maven Central here).
// A local account of the FirebaseAuth stand-in; its fields live in that store's preferences.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return auth.prefs.getString("user_" + uid + "_email", null);
    }

    public String getDisplayName() {
        return auth.prefs.getString("user_" + uid + "_name", null);
    }

    public String getPhoneNumber() {
        return auth.prefs.getString("user_" + uid + "_phone", null);
    }

    public FirebaseUserMetadata getMetadata() {
        return new FirebaseUserMetadata(auth.prefs.getLong("user_" + uid + "_created", 0L),
                auth.prefs.getLong("user_" + uid + "_last_sign_in", 0L));
    }

    /** The token is "local:" + uid, the same for every call; forceRefresh changes nothing. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (auth.getCurrentUser() == null || !uid.equals(auth.getCurrentUser().getUid())) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_TOKEN_EXPIRED", "The user is signed out."));
        }
        return Tasks.forResult(new GetTokenResult("local:" + uid));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        // The public SDK links credentials of any supported provider; this stub fails every
        // credential that is not a phone credential.
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "Only phone credentials link here."));
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String number = PhoneAuthProvider.numberFor(phone);
        if (number == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_CODE", "The sms verification code is invalid."));
        }
        String owner = auth.prefs.getString("phone_" + number + "_owner", null);
        if (owner != null && !owner.equals(uid)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
        }
        if (getPhoneNumber() != null) {
            return Tasks.forException(new FirebaseAuthException(
                    "ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."));
        }
        auth.prefs.edit()
                .putString("user_" + uid + "_phone", number)
                .putString("phone_" + number + "_owner", uid)
                .commit();
        return Tasks.forResult(new AuthResult(this));
    }

    public Task<AuthResult> unlink(String provider) {
        String number = getPhoneNumber();
        // Only the phone provider unlinks here; the public SDK unlinks whatever provider is linked
        // to the user, and this stub fails every other provider with ERROR_NO_SUCH_PROVIDER.
        if (!PhoneAuthProvider.PROVIDER_ID.equals(provider) || number == null) {
            return Tasks.forException(new FirebaseAuthException(
                    "ERROR_NO_SUCH_PROVIDER", "User was not linked to an account with the given provider."));
        }
        auth.prefs.edit()
                .remove("user_" + uid + "_phone")
                .remove("phone_" + number + "_owner")
                .commit();
        return Tasks.forResult(new AuthResult(this));
    }

    /** Removes this account from the local store (its phone link included) and signs it out. */
    public Task<Void> delete() {
        String number = getPhoneNumber();
        android.content.SharedPreferences.Editor editor = auth.prefs.edit();
        for (String key : auth.prefs.getAll().keySet()) {
            if (key.startsWith("user_" + uid + "_")) {
                editor.remove(key);
            }
        }
        if (number != null) {
            editor.remove("phone_" + number + "_owner");
        }
        editor.commit();
        auth.signOut();
        return Tasks.forResult(null);
    }
}
