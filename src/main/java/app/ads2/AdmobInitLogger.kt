/*
 * Receives the Mobile Ads SDK initialization result and logs each adapter's state only when debug
 * logging is enabled. It then marks AdmobInitializer as finished and runs every queued callback
 * with true.
 */
package app.ads2

import android.util.Log
import app.logging.Logger2
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdmobInitLogger : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        val callbacks = AdmobInitializer.callbacks
        if (Logger2.isLoggable(Log.DEBUG)) {
            val adapterStatusMap = status.adapterStatusMap
            val result = buildString {
                if (adapterStatusMap.isNotEmpty()) {
                    adapterStatusMap.forEach { (name, status) ->
                        append("$name: ${status?.initializationState}: ${status?.description}\n")
                    }
                }
            }
            Log.d("AdmobAdFactory", "initialize result, $result")
        }
        // The flags are set before the callbacks run, so a callback that calls initialize again
        // gets true at once instead of being queued into a set that is about to be cleared.
        AdmobInitializer.initialized = true
        AdmobInitializer.initializing = false
        // The loop runs over an array copy, so callbacks that change the set do not disturb it,
        // and clearing afterwards means each queued callback runs once.
        callbacks.toTypedArray().forEach {
            it.invoke(true)
        }
        callbacks.clear()
    }
}
