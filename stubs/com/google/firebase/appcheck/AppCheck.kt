// Stand-in for the Firebase App Check Kotlin extension com.google.firebase.appcheck.appCheck
// (Firebase is not served by Maven Central here).
package com.google.firebase.appcheck

import com.google.firebase.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
