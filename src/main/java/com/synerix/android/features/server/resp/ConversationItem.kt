/*
 * Describes one conversation parsed from JSON, with both numbers, the provider, a spam flag and
 * the latest message's index and id.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ConversationItem(
    @SerializedName("conversationId") val conversationId: String? = null,
    @SerializedName("userNumber") val userNumber: String? = null,
    @SerializedName("otherNumber") val otherNumber: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("spam") val spam: Int = 0,
    @SerializedName("latestIndex") val latestIndex: Int = -1,
    @SerializedName("latestMsgId") val latestMsgId: String? = null,
)
