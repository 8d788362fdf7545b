/*
 * Gson reply to buying a verification number, with the number in data. Code 0 is success and 1003
 * means too few credits; a missing code is -1 and fails.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespSmsVerifyBuy(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: SMSNumberData? = null,
) {
    val isSuccessful: Boolean
        get() = code == 0

    fun isInsufficientCredits(): Boolean = code == 1003
}
