/*
 * Gson model of the voicemail greeting update reply, carrying the greeting's id and url.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespUpdateVoicemailGreeting(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("url")
    val url: String? = ""
) {

    /**
     * Stricter than the sibling replies: code 0 with a null, empty or blank id, such as " ", still
     * counts as failure.
     */
    val isSuccessful: Boolean
        get() = code == 0 && !id.isNullOrBlank()

}
