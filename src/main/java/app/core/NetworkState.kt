/*
 * Keeps a single process-wide NetworkState. The first init call creates it from the application
 * context, and later calls leave it unchanged. Its LiveData starts from whether an active network
 * exists, then follows the onAvailable and onLost events of the default-network callback.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the device has a network, kept current by the system's default-network callback.
 */
class NetworkState private constructor(context: Context) {
    val connected = MutableLiveData<Boolean>()
    val isConnected: LiveData<Boolean> = connected

    init {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // setValue must run on the main thread, so init has to be called there. The callbacks
        // below use postValue, which works from any thread.
        connected.value = manager.activeNetwork != null
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected.postValue(true)
            }

            override fun onLost(network: Network) {
                connected.postValue(false)
            }
        })
    }

    companion object {
        var instance: NetworkState? = null
            private set

        fun init(context: Context) {
            if (instance == null) {
                instance = NetworkState(context.applicationContext)
            }
        }
    }
}
