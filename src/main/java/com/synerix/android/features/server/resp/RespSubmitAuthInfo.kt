package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import P8.b_2

@Keep
data class RespSubmitAuthInfo(
    @b_2("status")
    val status: String? = null,
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null
) {

    /**
     * A missing code field defaults to 0, which counts as success.
     */
    val isSuccessful: Boolean get() = code == 0
}
