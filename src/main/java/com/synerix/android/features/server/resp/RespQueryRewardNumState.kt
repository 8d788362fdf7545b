/*
 * Gson reply for the reward-number state: a count, whether it has an extension, and the number.
 * Code 0, which is also the default when absent, is success.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespQueryRewardNumState(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("hasExtend")
    val hasExtend: Boolean = false,
    @SerializedName("number")
    val number: String? = null,
) {
    val isSuccessful: Boolean
        get() = code == 0
}
