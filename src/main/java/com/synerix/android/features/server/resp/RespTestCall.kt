package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import P8.b_2
import java.io.Serializable

@Keep
data class RespTestCall(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
    @b_2("number")
    val number: String? = ""
) : Serializable {

    /**
     * Success depends on code alone; number is not checked and may be blank.
     */
    val isSuccessful: Boolean get() = code == 0
}
