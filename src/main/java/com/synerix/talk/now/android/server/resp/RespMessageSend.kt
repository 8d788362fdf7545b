/*
 * Wraps the result of a send, with the message identifiers in data.
 */
package com.synerix.talk.now.android.server.resp

import K7.JsonKey
import androidx.annotation.Keep

@Keep
data class RespMessageSend(
    /**
     * code:
     *     0 - 为成功
     */
    @JsonKey("data") val data: RespMessageData? = null,
    @JsonKey("code") var code: Int = -1,
    @JsonKey("message") val message: String? = null,
) {
    /**
     * code is a var defaulting to -1, so this reflects whatever value code holds when called.
     */
    fun isSuccessful() = code == 0
}
