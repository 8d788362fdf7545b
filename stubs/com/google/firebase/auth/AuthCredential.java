// Stand-in for com.google.firebase.auth.AuthCredential (Firebase is not served by Maven Central here).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
