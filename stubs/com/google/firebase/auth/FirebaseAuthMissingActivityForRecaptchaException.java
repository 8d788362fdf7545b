// Stand-in for com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException (Firebase is not served by Maven Central here).
package com.google.firebase.auth;

public class FirebaseAuthMissingActivityForRecaptchaException extends FirebaseAuthException {
    public FirebaseAuthMissingActivityForRecaptchaException(String errorCode, String message) {
        super(errorCode, message);
    }
}
