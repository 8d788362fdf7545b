/*
 * Generic Gson reply. Code defaults to -1, so a reply without a code is not successful.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespResult(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("message")
    val message: String? = null,
) {
    val isSuccessful: Boolean
        get() = code == 0
}
