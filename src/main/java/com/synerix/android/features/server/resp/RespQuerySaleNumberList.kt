/*
 * Gson reply listing numbers for sale in two lists, recycled and provider numbers, each null when
 * absent. Code 0, also the default, is success.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespQuerySaleNumberList(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("recycleNumberList")
    val recycleNumberList: List<SaleNumberBean>? = null,
    @SerializedName("providerNumberList")
    val providerNumberList: List<SaleNumberBean>? = null,
) {
    val isSuccessful: Boolean
        get() = code == 0
}
