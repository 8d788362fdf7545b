package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.lifecycle.MutableLiveData

object RemoteConfigReader {

    @JvmField
    val statusLiveData = MutableLiveData<Boolean>()

    // Looks the key up in the activated values first, then in the defaults; a key found in
    // neither, or matching neither the true nor the false pattern, reads as false.
    @JvmStatic
    fun getBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    // Missing from both the activated values and the defaults yields an empty string, never null.
    @JvmStatic
    fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
}
