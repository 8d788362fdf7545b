/*
 * Gson reply to setting do-not-disturb. The JSON field disturb fills noDisturbInfo, and code 0,
 * also the default, is success.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespSetNotDisturb(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("disturb")
    val noDisturbInfo: RespNoDisturbInfo? = null,
) {
    val isSuccessful: Boolean
        get() = code == 0
}
