package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

@Keep
data class RespDeleteVoicemailGreeting(
    @b_2("code")
    val code: Int = 0,

    @b_2("message")
    val message: String? = null,
) {
    /**
     * A default-built instance has code 0 and so reports success.
     */
    val isSuccessful get() = code == 0
}
