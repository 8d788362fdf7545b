/*
 * Account token response; the conversation and member ids default to empty strings and the other
 * text fields to null.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2
import androidx.annotation.Keep

@Keep
data class RespAccountJwt(
    @b_2("jwt")
    val jwt: String? = null,
    @b_2("provider")
    val provider: String? = null,
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
    @b_2("conversationId")
    val conversationId: String? = "",
    @b_2("memberId")
    val memberId: String? = ""
) {
    /**
     * A response left at the default code of 0 counts as successful.
     */
    val isSuccessful: Boolean get() = this.code == 0
}
