/*
 * Holds the identifiers that RespMessageSend returns as data; every field, messageIndex included,
 * is a nullable string defaulting to null.
 */
package com.synerix.talk.now.android.server.resp

import K7.JsonKey
import androidx.annotation.Keep

@Keep
data class RespMessageData(
    @JsonKey("conversationId") val conversationId: String? = null,

    @JsonKey("messageId") val messageId: String? = null,

    @JsonKey("messageIndex") val messageIndex: String? = null,

    @JsonKey("provider") val provider: String? = null
)
