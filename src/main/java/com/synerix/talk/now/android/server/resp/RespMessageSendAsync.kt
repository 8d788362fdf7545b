/*
 * Wraps an asynchronous send result whose data carries a url, and lets callers tell success from
 * exhausted credits.
 */
package com.synerix.talk.now.android.server.resp

import K7.JsonKey
import androidx.annotation.Keep

@Keep
data class RespMessageSendAsync(
    /**
     * code:
     *     0 - 为成功
     *     1003 - 积分用尽
     */
    @JsonKey("data") val data: RespMessageAsyncData? = null,
    @JsonKey("code") val code: Int = -1,
    @JsonKey("message") val message: String? = null,
) {
    /**
     * 返回1003时， 表示积分用尽了
     **/
    fun isInsufficientCredits() = code == 1003
    /**
     * A missing code stays -1, which matches neither this check nor the credits check.
     */
    fun isSuccessful() = code == 0
}
