/*
 * Sends every Throwable passed to accept to Firebase Crashlytics as a non-fatal exception.
 */
package notifications

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.core.util.Consumer

class CrashReporter : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
