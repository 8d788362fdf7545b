package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import P8.b_2

@Keep
data class RespUnsubscribeNumber(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
    @b_2("number")
    val number: UnsubNumber? = null
) {

    /**
     * Success ignores number, which may still be null when code is 0.
     */
    val isSuccessful: Boolean get() = code == 0
}
