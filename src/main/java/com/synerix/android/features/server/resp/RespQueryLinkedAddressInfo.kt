/*
 * Holds linked address data from the server: status and reason strings, filled-in and device
 * address and location strings, and a status code with message.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespQueryLinkedAddressInfo(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("fillinAddress")
    val fillinAddress: String? = null,

    @SerializedName("fillinLocation")
    val fillinLocation: String? = null,

    // 代表设备地址信息数据
    @SerializedName("deviceAddress")
    val deviceAddress: String? = null,

    @SerializedName("deviceLocation")
    val deviceLocation: String? = null,

    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * True only for code 1106, so it and isSuccessful never both hold.
     */
    val isDeleted: Boolean
        get() = code == 1106

    /**
     * Code 0 means success, and a missing code field also yields 0.
     */
    val isSuccessful: Boolean
        get() = code == 0
}
