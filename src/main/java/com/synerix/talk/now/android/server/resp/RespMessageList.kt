/*
 * Wraps a MessageData payload with a status code and a message text.
 */
package com.synerix.talk.now.android.server.resp

import K7.JsonKey
import androidx.annotation.Keep

@Keep
data class RespMessageList(
    /**
     * code:
     *     0 - 为成功
     */
    @JsonKey("data") val data: MessageData? = null,
    @JsonKey("code") val code: Int = -1,
    @JsonKey("message") val message: String? = null,
) {
    /**
     * code defaults to -1, so a response without a code reports failure here.
     */
    fun isSuccessful() = code == 0
}
