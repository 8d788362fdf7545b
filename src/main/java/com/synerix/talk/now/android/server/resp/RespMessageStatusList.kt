/*
 * Wraps a list of MessageStatus entries; code has no default here, so it must always be supplied.
 */
package com.synerix.talk.now.android.server.resp

import K7.JsonKey
import androidx.annotation.Keep

@Keep
data class RespMessageStatusList(
    @JsonKey("list") val list: List<MessageStatus>? = null,
    @JsonKey("code") val code: Int,
    @JsonKey("message") val message: String? = null
) {
    fun isSuccessful() = code == 0
}
