package analytics

import android.os.Bundle
import android.util.Log
import app.logging.Logger2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.context.AppContextProvider
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's event log: every event goes to the log, to the debug float window ([events]) and to
 * Firebase Analytics.
 */
object Analytics {

    private val eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 64)

    /**
     * "name bundle" for each logged event, for the debug float window.
     */
    val events: SharedFlow<String> = eventFlow

    @JvmStatic
    fun logEvent(bundle: Bundle?, name: String) {
        if (Logger2.isLoggable(Log.WARN)) {
            Log.w("EventAgent", "event=$name, bundle=$bundle")
        }
        eventFlow.tryEmit(if (bundle == null) name else "$name $bundle")
        FirebaseAnalytics.getInstance(AppContextProvider.context).logEvent(name, bundle)
    }

    @JvmStatic
    fun logEvent(event: String) = logEvent(null, event)

    fun log(bundle: Bundle?, name: String) = logEvent(bundle, name)

    fun track(bundle: Bundle?, name: String) = logEvent(bundle, name)

    fun onEvent(bundle: Bundle?, name: String) = logEvent(bundle, name)

    fun logAnalyticsEventCompat(bundle: Bundle?, name: String) = logEvent(bundle, name)

    /**
     * Logs [name] with a bundle that [fill] writes.
     */
    fun logEvent(name: String, fill: (Bundle) -> Unit) {
        logEvent(Bundle().also(fill), name)
    }
}
