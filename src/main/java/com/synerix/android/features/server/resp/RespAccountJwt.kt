package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

@Keep
data class RespAccountJwt(
    @b_2("jwt") val jwt: String? = null,
    @b_2("provider") val provider: String? = null,
    @b_2("code") val code: Int = 0,
    @b_2("message") val message: String? = null,
    @b_2("conversationId") val conversationId: String? = "",
    @b_2("memberId") val memberId: String? = ""
) {

    /**
     * Only code 0 counts as success, and code defaults to 0.
     */
    fun isSuccessful(): Boolean {
        return code == 0
    }
}
