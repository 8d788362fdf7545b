/*
 * Array-range helpers for equality, string rendering and clearing, plus hex encoding and an MD5
 * extension built on that encoding.
 */
package app.measurement2

import java.security.MessageDigest

class HashUtils {
    companion object {
        /**
         * aEnd acts as a count from aStart, so a = [x, 1, 2] with aStart 1 and aEnd 2 equals [1,
         * 2].
         */
        fun isEquals(a: Array<Any?>, aStart: Int, aEnd: Int,b:List<Any?>): Boolean {
            if (aEnd == b.size) {
                for (i in 0 until aEnd) {
                    if (a[aStart + i] != b[i]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        fun toString(s: Array<Any?>, aStart: Int, aEnd: Int, thisCollection: Collection<*>): String {
            // Capacity is only a guess: the two brackets plus about three characters per element.
            val result = StringBuilder(3 * aEnd + 2)
            result.append("[")
            for (i in 0 until aEnd) {
                if (i > 0) {
                    result.append(", ")
                }
                val element = s[aStart + i]
                // Identity is checked so that a collection containing itself prints a marker
                // instead of recursing.
                if (element === thisCollection) {
                    result.append("(this Collection)")
                } else {
                    result.append(element)
                }
            }
            result.append("]")
            return result.toString()
        }

        fun fill(s: Array<Any?>, sStart: Int, sEnd: Int) {
            for (idx in sStart until sEnd) {
                s[idx] = null
            }
        }
        fun byteToString(data: ByteArray):String {
            val sb = StringBuilder()
            sb.append("")
            data.forEachIndexed { idx,byte->
                if (idx + 1 > 1) sb.append("")
                // Each byte becomes exactly two lowercase hex digits, so 0x0a gives "0a" and a
                // 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", byte))
            }
            sb.append("")
            return sb.toString()
        }
        fun String.md5(): String {
            return try {
                val md5 = MessageDigest.getInstance("MD5")
                val bArray = md5.digest(this.toByteArray(Charsets.UTF_8))
                // Convert it to hex
                byteToString(bArray)
            } catch (e: Throwable) {
                e.printStackTrace()
                // If hashing fails, the input string is returned unchanged.
                this
            }
        }
    }
}
