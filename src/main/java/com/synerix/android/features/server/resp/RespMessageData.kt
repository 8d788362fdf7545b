/*
 * Holds the ids Gson reads from a message reply, with messageIndex kept as text. Each field stays
 * null when its key is absent.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespMessageData(
    @SerializedName("conversationId") val conversationId: String? = null,
    @SerializedName("messageId") val messageId: String? = null,
    @SerializedName("messageIndex") val messageIndex: String? = null,
    @SerializedName("provider") val provider: String? = null,
)
