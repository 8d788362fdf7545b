/*
 * Gson-mapped page of voicemail message records, with a next value and a status code.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespVoicemailList(
    @SerializedName("next")
    val next: Int = 0,
    @SerializedName("list")
    val list: List<RespMsgRecord>? = emptyList(),
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null
) {
    /**
     * Only code is checked, so list may still be null or empty.
     */
    val isSuccessful: Boolean
        get() = code == 0
}
