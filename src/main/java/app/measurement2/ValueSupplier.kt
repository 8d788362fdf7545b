/*
 * Returns one of two measurement-library values chosen by kind, and maps a WorkSpec to an
 * id-and-state pair.
 */
package app.measurement2

import app.work.WorkSpec
import app.work.WorkSpecPair
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpd

class ValueSupplier(val kind: Int) : Supplier<Any> {
    /**
     * Kind 0 gives the first value as an Int, and every other kind gives the second.
     */
    override fun get(): Any = when (kind) {
        0 -> zzow.zzac().toInt()
        else -> zzpd.zze()
    }
    companion object {
        fun WorkSpec.toPair(): WorkSpecPair =
            WorkSpecPair(id, state)
    }
}
