// Stand-in for com.google.firebase.ktx.Firebase, the older entry object of the Firebase Kotlin
// extensions (Firebase is not served by Maven Central here).
package com.google.firebase.ktx

object Firebase
