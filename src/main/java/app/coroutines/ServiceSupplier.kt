/*
 * Supplies a value chosen by its variant and holds three static helpers. One builds an
 * ApiException from a status and a message. One passes the blocks and an empty cleanup list to a
 * runner, then runs every cleanup in that list. One folds elements into a single value or a list.
 */
package app.coroutines

import app.api.ApiStatus
import app.api.errors.ApiException
import com.google.android.gms.internal.measurement.zzqb
import com.google.android.gms.internal.measurement.zzrl
import app.measurement2.d0_2
import k0.f_2
import k0.i_2

class ServiceSupplier(val variant: Int) : d0_2 {

    /**
     * Variant 2 selects zzrl.zzg(); any other value, including 0 or a negative number, selects
     * zzqb.zzd().
     */
    override fun zza(): Any? =
        when (variant) {
            2 -> zzrl.zzg()
            else -> zzqb.zzd()
        }

    companion object {
        @JvmStatic
        fun createException(status: ApiStatus, message: String?, cause: ApiException?): Exception {
            return ApiException(status, message)
        }

        @JvmStatic
        suspend fun invokeAllSuspend(blocks: List<Any?>, runner: i_2) {
            val cleanups = ArrayList<suspend () -> Unit>()
            // The cleanups run only after the runner returns, so they see whatever the runner
            // added to the list.
            runner.a(f_2(blocks, cleanups, null))

            // Every cleanup runs; the first failure is thrown with the later ones suppressed.
            var exception: Throwable? = null
            for (cleanup in cleanups) {
                try {
                    cleanup()
                } catch (e: Throwable) {
                    if (exception == null) exception = e else exception.addSuppressed(e)
                }
            }

            if (exception != null) {
                throw exception
            }
        }

        @JvmStatic
        fun accumulate(current: Any?, element: Any?): Any? {
            // With nothing collected yet, the element itself becomes the value, and a second
            // element turns it into a new list of both. After that, later elements are appended in
            // place. Example: null plus a gives a; a plus b gives [a, b]; [a, b] plus c adds c to
            // that same list.
            if (current == null) return element
            if (current !is ArrayList<*>) {
                return ArrayList<Any?>(4).also {
                    it.add(current)
                    it.add(element)
                }
            }
            val arrayList = current as ArrayList<Any?>
            arrayList.add(element)
            return current
        }
    }
}
