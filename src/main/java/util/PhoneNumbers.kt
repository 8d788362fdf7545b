package util

import android.telephony.PhoneNumberUtils

object PhoneNumbers {
    /** The number without separators or letters, a leading + kept. */
    fun normalize(number: String): String = PhoneNumberUtils.normalizeNumber(number)
}
