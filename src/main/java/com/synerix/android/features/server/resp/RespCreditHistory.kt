/*
 * Credit history reply parsed by Gson, with an item list, a next value, a code and a message.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The list may be null, and code 0, the default, counts as success.
 */
@Keep
data class RespCreditHistory(
    @SerializedName("list")
    val list: List<RespCreditHistoryItem>? = null,
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null
) {
    /*
    * Successful
     */
    val isSuccessful: Boolean
        get() = code == 0
}
