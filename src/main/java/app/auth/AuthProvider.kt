/*
 * Gives callers one static entry point to the shared FirebaseAuth instance.
 */
package app.auth

import com.google.firebase.auth.FirebaseAuth

class AuthProvider {

    companion object {
        @JvmStatic
        fun getAuth(): FirebaseAuth = FirebaseAuth.getInstance()
    }
}
