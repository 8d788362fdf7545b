// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase is not served by Maven Central here).
// Signs in a local account kept in the app's private preferences "firebase_auth". A Google
// credential's account (the "sub" claim of its ID token, or the whole token when it is no JWT)
// gives a stable uid; the user's ID token is "local:" + uid, which the stand-in server keys users by.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    final SharedPreferences prefs;
    private FirebaseUser currentUser;

    private FirebaseAuth(Context context) {
        prefs = context.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
        String uid = prefs.getString("current_uid", null);
        if (uid != null) {
            currentUser = new FirebaseUser(this, uid);
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof GoogleAuthCredential)) {
            // The public SDK also signs in with email, phone and other provider credentials; in
            // this stub each of those fails with ERROR_INVALID_CREDENTIAL.
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "Only Google credentials sign in here."));
        }
        GoogleAuthCredential google = (GoogleAuthCredential) credential;
        String token = google.getIdToken() != null ? google.getIdToken() : google.getAccessToken();
        // The public SDK sends the credential to Firebase's backend to be checked; this stub only
        // decodes the token's payload and checks no signature, so any token carrying a sub claim
        // signs in as that account.
        JSONObject claims = claimsOf(token);
        String subject = claims.optString("sub", token);
        String uid = hash("google.com:" + subject).substring(0, 28);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("user_" + uid + "_created")) {
            editor.putLong("user_" + uid + "_created", now);
        }
        if (claims.has("email")) {
            editor.putString("user_" + uid + "_email", claims.optString("email"));
        }
        if (claims.has("name")) {
            editor.putString("user_" + uid + "_name", claims.optString("name"));
        }
        editor.putLong("user_" + uid + "_last_sign_in", now);
        editor.putString("current_uid", uid);
        editor.commit();
        FirebaseUser user = new FirebaseUser(this, uid);
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(new AuthResult(user));
    }

    public void signOut() {
        prefs.edit().remove("current_uid").commit();
        synchronized (this) {
            currentUser = null;
        }
    }

    private static JSONObject claimsOf(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                return new JSONObject(new String(payload, StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // not a JWT: the token itself names the account
            }
        }
        return new JSONObject();
    }

    static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
