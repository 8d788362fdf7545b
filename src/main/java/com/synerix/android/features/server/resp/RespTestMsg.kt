package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import P8.b_2
import java.io.Serializable

@Keep
data class RespTestMsg(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
    @b_2("number")
    val number: String? = ""
) : Serializable {

    /**
     * Judged by code alone, so a missing code defaults to 0 and means success.
     */
    val isSuccessful: Boolean get() = code == 0
}
