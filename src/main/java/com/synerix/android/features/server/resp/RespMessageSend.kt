/*
 * Gson model of a message-send reply, holding a payload, a status code and a message text.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespMessageSend(
    @SerializedName("data")
    val data: RespMessageData? = null,
    @SerializedName("code")
    var code: Int = -1,
    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * Only code 0 succeeds; a reply without a code keeps -1 and fails.
     */
    val isSuccessful: Boolean
        get() = code == 0
}
