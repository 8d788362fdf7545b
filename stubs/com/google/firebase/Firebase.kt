// Stand-in for com.google.firebase.Firebase, the entry object of the Firebase Kotlin extensions
// (Firebase is not served by Maven Central here).
package com.google.firebase

object Firebase
