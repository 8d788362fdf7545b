/*
 * Coordinates a single Mobile Ads SDK startup. The first initialize call sets initializing, queues
 * its callback and starts the SDK on a background coroutine. Calls made while that is pending are
 * only queued, and calls made after completion get true at once. AdmobInitLogger later clears
 * initializing, sets initialized and drains the shared callbacks set.
 */
package app.ads2

import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdmobInitializer {

    @Volatile
    var initializing = false

    @Volatile
    var initialized = false

    val isInitialized: Boolean
        get() = initialized

    // Callbacks waiting for the SDK initialization result
    val callbacks = mutableSetOf<(Boolean) -> Unit>()

    fun initialize(context: Context, onComplete: (Boolean) -> Unit) {
        // The pending check comes before the completed check, so a caller that arrives mid-startup
        // waits for the real result.
        if (initializing) {
            // Because callbacks is a set, the same lambda instance added twice while pending is
            // stored and invoked only once.
            callbacks.add(onComplete)
            return
        }
        if (initialized) {
            onComplete.invoke(true)
            return
        }
        initializing = true
        callbacks.add(onComplete)
        // The coroutine only starts the SDK; the result arrives through the AdmobInitLogger
        // listener, not through this launch.
        MainScope().launch(Dispatchers.Default) {
            MobileAds.initialize(
                context,
                AdmobInitLogger()
            )
        }
    }

    fun setTestDeviceIds(testDeviceIds: List<String>) {
        val listData = mutableListOf<String>().apply {
            clear()
            addAll(testDeviceIds)
        }
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(listData)
                .build()
        )
    }

}
