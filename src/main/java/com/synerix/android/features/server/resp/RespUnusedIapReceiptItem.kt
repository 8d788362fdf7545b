package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import P8.b_2

/**
 * expiredAt is 0 when absent; the ids stay null rather than empty.
 */
@Keep
data class RespUnusedIapReceiptItem(
    @b_2("productId")
    val productId: String? = null,
    @b_2("transactionId")
    val transactionId: String? = null,
    @b_2("expiredAt")
    val expiredAt: Long = 0
)
