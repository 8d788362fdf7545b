/*
 * Gson model of a reply that carries a list of message statuses, a status code and a message text.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespMessageStatusList(
    @SerializedName("list")
    val list: List<MessageStatus>? = null,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * Only code 0 succeeds, and the list may still be null.
     */
    val isSuccessful: Boolean
        get() = code == 0
}
