/*
 * Wraps a response carrying an optional conversation list; success means the code is zero, and
 * code has no default.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2

import androidx.annotation.Keep

@Keep
data class RespConversationList(
    @b_2("list")
    val list: List<ConversationItem>? = null,
    @b_2("code")
    val code: Int,
    @b_2("message")
    val message: String? = null,
) {

    val isSuccessful: Boolean
        get() = code == 0

}
