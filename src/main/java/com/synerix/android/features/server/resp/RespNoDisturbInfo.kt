package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

@Keep
data class RespNoDisturbInfo(
    @b_2("isOpen")
    var isOpen: Int = 0,
    @b_2("beginTime")
    var beginTime: String? = null,
    @b_2("endTime")
    var endTime: String? = null,
    @b_2("timeZone")
    var timeZone: Int = 0,
    @b_2("timeRegion")
    var timeRegion: String? = null,
    @b_2("weekDays")
    var weekDays: String? = null,
) {
    /**
     * Only 1 means on; the 0 default and any other value read as off.
     */
    val isStateOn: Boolean
        get() = isOpen == 1
}
