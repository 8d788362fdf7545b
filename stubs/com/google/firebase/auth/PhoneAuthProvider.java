// Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase is not served by Maven Central here).
// No SMS is sent: each verification gets a random six-digit code that is written to the log
// (tag "PhoneAuthProvider"); the credential made from that code links the number.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";
    private static final Map<String, String[]> pending = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    /**
     * verifyPhoneNumber in this stub never calls onVerificationCompleted, while the public SDK
     * calls it on instant verification or SMS auto-retrieval.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (!options.phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            FirebaseException error = new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.");
            main.post(() -> callbacks.onVerificationFailed(error));
            return;
        }
        // This stub always fails without an activity; the public SDK needs one only when it must
        // fall back to a reCAPTCHA check.
        if (options.activity == null) {
            FirebaseException error = new FirebaseAuthMissingActivityForRecaptchaException(
                    "ERROR_MISSING_ACTIVITY", "An activity is needed to verify this number.");
            main.post(() -> callbacks.onVerificationFailed(error));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1_000_000));
        synchronized (pending) {
            pending.put(verificationId, new String[]{options.phoneNumber, code});
        }
        Log.i("PhoneAuthProvider", "verification code for " + options.phoneNumber + ": " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The verified number of a credential, or null when its code does not match. */
    static String numberFor(PhoneAuthCredential credential) {
        synchronized (pending) {
            String[] entry = pending.get(credential.verificationId);
            if (entry == null || !entry[1].equals(credential.getSmsCode())) {
                return null;
            }
            pending.remove(credential.verificationId);
            return entry[0];
        }
    }
}
