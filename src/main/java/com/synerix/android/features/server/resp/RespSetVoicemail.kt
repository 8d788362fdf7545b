/*
 * Gson reply to a voicemail setting change, holding only code and message. Code 0, also the
 * default, is success.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespSetVoicemail(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
) {
    val isSuccessful: Boolean
        get() = code == 0
}
