/*
 * Gson-mapped page of available numbers, with count and pageSize fields and a status code that
 * decides success.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespAvailableNumberList(

    @SerializedName("list")
    val list: List<RespNumberItem>? = null,

    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("pageSize")
    val pageSize: Int = 0,

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String? = null
) {

    /**
     * Code 0, which is also the default when absent, means success.
     */
    fun isSuccessful() = code == 0
}
