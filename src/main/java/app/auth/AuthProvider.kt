package app.auth

import androidx.fragment.app.x_2
import com.google.firebase.auth.FirebaseAuth

class AuthProvider : FragmentCallback {

    override fun onCallback(target: x_2) {}

    companion object {
        /**
         * Returns the shared Firebase instance on every access, with nothing cached here.
         */
        @JvmStatic
        fun getAuth(): FirebaseAuth = FirebaseAuth.getInstance()
    }
}
