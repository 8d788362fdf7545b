/*
 * Exposes a static helper that cuts a string down to a requested character count and rejects
 * negative counts with an exception.
 */
package K9

import app.strings.StringConcat

open class o_2 : n_2() {
    companion object {
        // Returns at most the first i characters of s
        @JvmStatic
        fun L(i: Int, s: String): String {
            if (i < 0) {
                val message = StringConcat.wrapNumber(i, "Requested character count ", " is less than zero.")
                throw IllegalArgumentException(message)
            }
            val length = s.length
            // The end index is capped at the string's length, so i = 10 on a 4-character s returns
            // all of s.
            return s.substring(0, if (i > length) length else i)
        }
    }
}
