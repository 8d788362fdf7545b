package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Code defaults to -1, so a reply without a code reads as neither successful nor insufficient
 * credits.
 */
@Keep
data class RespConversation(
    @SerializedName("data")
    val data: ConversationData? = null,
    @SerializedName("code")
    var code: Int = -1,
    @SerializedName("message")
    val message: String? = null
) {
    /**
     * Check if conversation was successful
     */
    val isSuccessful: Boolean
        get() = code == 0

    /**
     * Check if failure was due to insufficient credits
     */
    val isInsufficientCredits: Boolean
        get() = code == 1003
}
