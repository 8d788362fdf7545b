/*
 * Gson model of the auth-info submission reply; success depends only on code being 0, never on
 * status or message.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespSubmitAuthInfo(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null
) {

    val isSuccessful: Boolean get() = code == 0
}
