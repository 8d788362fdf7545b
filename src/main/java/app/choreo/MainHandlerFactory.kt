/*
 * Creates a Handler on the main looper by reflectively calling the static Handler.createAsync, and
 * wraps it in a MainHandlerContext once, during object initialization, discarding any failure.
 */
package app.choreo

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread handler context; a failure is ignored.
        runCatching { MainHandlerContext(createAsyncHandler(Looper.getMainLooper()), false) }.getOrNull()
    }

    /**
     * Reflection errors propagate to the caller; only the init block catches them.
     */
    fun createAsyncHandler(looper: Looper): Handler =
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
}
