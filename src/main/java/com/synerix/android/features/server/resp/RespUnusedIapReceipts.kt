/*
 * Gson model of the unused-receipts reply. The list may be null as well as empty, and success
 * depends on code only.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespUnusedIapReceipts(
    @SerializedName("list")
    val list: List<RespUnusedIapReceiptItem>? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null
) {

    val isSuccessful: Boolean get() = code == 0
}
