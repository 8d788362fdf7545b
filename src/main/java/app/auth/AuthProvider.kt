package app.auth

import androidx.fragment.app.x_2
import app.measurement2.Supplier
import com.google.android.gms.internal.measurement.zzow
import com.google.firebase.auth.FirebaseAuth

class AuthProvider : FragmentCallback, Supplier {

    override fun onCallback(target: x_2) {}

    override fun zza(): Any {
        return zzow.zzt()
    }

    companion object {
        /**
         * Returns the shared Firebase instance on every access, with nothing cached here.
         */
        @JvmStatic
        val auth: FirebaseAuth
            get() = FirebaseAuth.getInstance()
    }
}
