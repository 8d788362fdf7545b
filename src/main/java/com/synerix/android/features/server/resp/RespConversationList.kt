/*
 * Gson model of a conversation list reply, where the code decides success and the list may be
 * null.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Code 0 makes isSuccessful true; any other value makes it false.
 */
@Keep
data class RespConversationList(
    @SerializedName("list")
    val list: List<ConversationItem>? = null,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String? = null
) {
    /**
     * Check if request was successful
     */
    val isSuccessful: Boolean
        get() = code == 0
}
