// Stand-in for the Firebase Auth Kotlin extension com.google.firebase.auth.ktx.auth (Firebase is
// not served by Maven Central here).
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
