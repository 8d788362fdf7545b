/*
 * Holds the code and message returned for deleting a voicemail greeting.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespDeleteVoicemailGreeting(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * A reply without a code key keeps the default 0 and counts as success.
     */
    val isSuccessful get() = code == 0
}
