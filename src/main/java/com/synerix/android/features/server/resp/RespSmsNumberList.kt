/*
 * Gson reply with the SMS numbers. Code defaults to -1, so a reply without a code fails, and a
 * missing data list is empty.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespSmsNumberList(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: List<SMSNumberData> = emptyList(),
) {
    val isSuccessful: Boolean
        get() = code == 0
}
