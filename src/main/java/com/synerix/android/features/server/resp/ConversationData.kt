/*
 * Wraps an optional conversation id parsed from a JSON response.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ConversationData(
    @SerializedName("conversationId")
    val conversationId: String? = null
)
