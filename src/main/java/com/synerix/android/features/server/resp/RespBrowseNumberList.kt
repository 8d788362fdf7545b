/*
 * Gson-mapped page of browsable numbers, where next and more carry the paging position, plus a
 * status code that decides success.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespBrowseNumberList(

    @SerializedName("list")
    val list: List<BrowseNumberData>? = null,

    @SerializedName("next")
    val next: String? = null,

    @SerializedName("more")
    val more: Boolean = false,

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * Code 0, the default when absent, means success.
     */
    fun isSuccessful() = code == 0
}
