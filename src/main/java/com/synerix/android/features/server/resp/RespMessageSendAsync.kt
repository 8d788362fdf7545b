/*
 * Gson model of an asynchronous send reply, whose code separates success from a credit shortage.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespMessageSendAsync(
    @SerializedName("data")
    val data: RespMessageAsyncData? = null,
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("message")
    val message: String? = null,
) {
    val isSuccessful: Boolean
        get() = code == 0

    /**
     * 1003 is the only code reported as insufficient credits.
     */
    val isInsufficientCredits: Boolean
        get() = code == 1003
}
