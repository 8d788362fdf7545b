/*
 * Wraps a message-list reply as a MessageData payload with a status code and message.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespMessageList(
    @SerializedName("data") val data: com.synerix.android.features.server.resp.MessageData? = null,
    @SerializedName("code") val code: Int = -1,
    @SerializedName("message") val message: String? = null,
) {
    /**
     * code defaults to -1, so a body without "code" reads as failure, and only 0 succeeds.
     */
    val isSuccessful: Boolean
        get() = (code == 0)
}
