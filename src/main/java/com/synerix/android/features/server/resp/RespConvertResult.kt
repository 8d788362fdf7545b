package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * Code defaults to 0, so a reply without a code counts as successful.
 */
@Keep
data class RespConvertResult(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
    @b_2("text")
    val text: String? = ""
) {
    /*
    * Successful
     */
    val isSuccessful: Boolean
        get() = code == 0
}
