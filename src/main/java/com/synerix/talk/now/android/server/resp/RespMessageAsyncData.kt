/*
 * Carries the optional url that RespMessageSendAsync returns as its data.
 */
package com.synerix.talk.now.android.server.resp

import K7.JsonKey
import androidx.annotation.Keep

@Keep
data class RespMessageAsyncData(
    /**
     * 异步消息返回值
     */
    @JsonKey("url") val url: String? = null
)
