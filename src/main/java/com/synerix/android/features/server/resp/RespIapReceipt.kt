/*
 * Wraps a server reply about in-app purchase receipts: a status code, a message and a nullable
 * list of receipt items.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespIapReceipt(
    @SerializedName("list")
    val list: List<RespIapReceiptItem>? = null,

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * Success depends on code alone, so list may still be null or empty.
     */
    val isSuccessful get() = code == 0
}
