package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import P8.b_2

@Keep
data class RespUpdateVoicemailGreeting(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
    @b_2("id")
    val id: String? = "",
    @b_2("url")
    val url: String? = ""
) {

    /**
     * Also requires a non-blank id, so code 0 with no id still fails.
     */
    val isSuccessful: Boolean
        get() = code == 0 && !id.isNullOrBlank()

}
