package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * Code has no default, unlike the other fields; success requires exactly 0.
 */
@Keep
data class RespConversationList(
    @b_2("list")
    val list: List<ConversationItem>? = null,
    @b_2("code")
    val code: Int,
    @b_2("message")
    val message: String? = null
) {
    /**
     * Check if request was successful
     */
    val isSuccessful: Boolean
        get() = code == 0
}
