/*
 * Gson model of the number upgrade reply. It returns the number, its productId and expiredAt as a
 * Long that defaults to 0L. Only code 0 counts as success.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespUpgradeNumber(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("number")
    val number: String? = "",
    @SerializedName("productId")
    val productId: String? = "",
    @SerializedName("expiredAt")
    val expiredAt: Long = 0L
) {

    val isSuccessful: Boolean get() = code == 0
}
