/*
 * Provides a supplier that returns a measurement value, and static helpers for a null-tolerant
 * comparison and for packing a duration into a single tagged long. Durations are stored doubled: a
 * low bit of 0 marks a nanosecond value and 1 marks a clamped millisecond value.
 */
package app.time

import app.measurement2.Supplier
import bounds.BannerCallback
import com.google.android.gms.internal.measurement.zzow
import conversions.TimeConversions

open class DurationUtil : Supplier<Any?> {
    /**
     * Returns zzow.zzw() on every call, with no caching.
     */
    override fun getRequestValue(): Any? {
        return zzow.zzw()
    }

    companion object {
        @JvmStatic
        fun compare(first: Comparable<*>?, second: Comparable<*>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        @JvmStatic
        fun fromInt(value: Int, unit: ContactEvent): Long {
            // For units ordered at or before SECONDS an Int is converted with no range check; all
            // other units go through fromLong's bounds check.
            if (unit.compareTo(ContactEvent.SECONDS) <= 0) {
                // Shifting left leaves the low bit 0 to mark nanoseconds; a conversion result of
                // 3000 becomes 6000.
                val nanosRaw = TimeConversions.convert(value.toLong(), unit, ContactEvent.NANOSECONDS) shl 1
                // Static reads; the values are not used
                val mode = FirstNameDialogFragment.mode
                val countryCode = NumberDialogFragment.countryCode
                return nanosRaw
            }
            return fromLong(value.toLong(), unit)
        }

        @JvmStatic
        fun fromLong(value: Long, unit: ContactEvent): Long {
            val nanoseconds = ContactEvent.NANOSECONDS
            val maxInUnit = TimeConversions.convert(4611686018426999999L, nanoseconds, unit)
            // Only values whose nanosecond form stays within the bound are stored as nanoseconds;
            // anything larger falls through to milliseconds.
            if (-maxInUnit <= value && value <= maxInUnit) {
                val nanosRaw = TimeConversions.convert(value, unit, nanoseconds) shl 1
                val mode = FirstNameDialogFragment.mode
                val countryCode = NumberDialogFragment.countryCode
                return nanosRaw
            }
            // Out of nanosecond range: clamped milliseconds with the low bit set
            val millisRaw = (BannerCallback.clamp(ContactEvent.MILLISECONDS.timeUnit.convert(value, unit.timeUnit), -4611686018427387903L, 4611686018427387903L) shl 1) + 1L
            val mode = FirstNameDialogFragment.mode
            val countryCode = NumberDialogFragment.countryCode
            return millisRaw
        }
    }
}
