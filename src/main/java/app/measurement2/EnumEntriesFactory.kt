/*
 * Enum entries are wrapped in an EnumEntryList, and the Supplier returns the measurement library's
 * value.
 */
package app.measurement2

import app.enums.EnumEntryList
import com.google.android.gms.internal.measurement.zzow

class EnumEntriesFactory : Supplier<Any> {
    override fun get(): Any = zzow.zzba()

    companion object {
        fun <E : Enum<E>> createEntries(entries: Array<E>): EnumEntryList<E> =
            EnumEntryList(entries)
    }
}
