// Stand-in for com.google.firebase.auth.GoogleAuthCredential (Firebase is not served by Maven Central here).
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    private final String idToken;
    private final String accessToken;

    GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getProvider() {
        return GoogleAuthProvider.PROVIDER_ID;
    }
}
