package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

@Keep
data class RespMessageSend(
    @b_2("data")
    val data: RespMessageData? = null,
    @b_2("code")
    var code: Int = -1,
    @b_2("message")
    val message: String? = null,
) {
    /**
     * Only code 0 counts as success; the -1 default makes a missing code fail.
     */
    val isSuccessful: Boolean
        get() = code == 0
}
