package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

@Keep
data class RespMessageSendAsync(
    @b_2("data")
    val data: RespMessageAsyncData? = null,
    @b_2("code")
    val code: Int = -1,
    @b_2("message")
    val message: String? = null,
) {
    val isSuccessful: Boolean
        get() = code == 0

    /**
     * Code 1003 is told apart from other failures; a missing code stays -1.
     */
    val isInsufficientCredits: Boolean
        get() = code == 1003
}
