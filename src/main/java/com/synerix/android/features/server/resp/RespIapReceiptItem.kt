/*
 * Holds one entry of RespIapReceipt.list, pairing a product ID and transaction ID with a credit
 * count that stays 0 when absent.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespIapReceiptItem(
    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("transactionId")
    val transactionId: String? = null,

    @SerializedName("credit")
    val credit: Int = 0,
)
