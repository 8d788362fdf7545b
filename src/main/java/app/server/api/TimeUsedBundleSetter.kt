/*
 * Writes to a Bundle, under "time_used", a bucket label for the whole seconds since
 * startTimeMillis. For example, 5.9 s truncates to 5 and gives "[4,7)".
 */
package app.server.api

import android.os.Bundle

class TimeUsedBundleSetter(
    private val startTimeMillis: Long,
) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        val s = (System.currentTimeMillis() - startTimeMillis) / 1000
        val data = when {
            s < 2 -> "[0,2)"
            s < 4 -> "[2,4)"
            s < 7 -> "[4,7)"
            s < 10 -> "[7, 10)"
            else -> "[10,*)"
        }
        param.putString("time_used", data)
    }
}
