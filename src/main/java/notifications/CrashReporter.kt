package notifications

import com.google.firebase.crashlytics.FirebaseCrashlytics
import util.pool.ErrorConsumer

class CrashReporter : ErrorConsumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Recorded as a non-fatal exception; the throwable is not rethrown.
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
