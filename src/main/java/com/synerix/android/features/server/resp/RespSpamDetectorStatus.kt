/*
 * Gson reply carrying the spam detector status in data. Code 0 is success, and only message has a
 * default.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespSpamDetectorStatus(
    @SerializedName("data")
    val data: SpamDetectorStatus,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String? = null
) {
    val isSuccessful: Boolean
        get() = code == 0
}
