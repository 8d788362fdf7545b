package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * Unlike RespDeleteVoicemailGreeting, code 1106 also counts as success here.
 */
@Keep
data class RespDeleteLinkedAuthInfo(
    @b_2("code")
    val code: Int = 0,

    @b_2("message")
    val message: String? = null,
) {
    /**
     * code == 0 or 1106 means successful.
     */
    val isSuccessful get() = code == 0 || code == 1106
}
