/*
 * One unused in-app purchase receipt from the server list. The expiredAt field is a Long that
 * defaults to 0.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespUnusedIapReceiptItem(
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("expiredAt")
    val expiredAt: Long = 0
)
