/*
 * Gson model of mutable do-not-disturb settings: an on flag, a begin and end time, time zone
 * fields and week days.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespNoDisturbInfo(
    @SerializedName("isOpen")
    var isOpen: Int = 0,
    @SerializedName("beginTime")
    var beginTime: String? = null,
    @SerializedName("endTime")
    var endTime: String? = null,
    @SerializedName("timeZone")
    var timeZone: Int = 0,
    @SerializedName("timeRegion")
    var timeRegion: String? = null,
    @SerializedName("weekDays")
    var weekDays: String? = null,
) {
    /**
     * Only isOpen equal to 1 reads as on, so 0 or any other value means off.
     */
    val isStateOn: Boolean
        get() = isOpen == 1
}
