package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * credit defaults to 0; productId and transactionId may be null.
 */
@Keep
data class RespIapReceiptItem(
    @b_2("productId")
    val productId: String? = null,

    @b_2("transactionId")
    val transactionId: String? = null,

    @b_2("credit")
    val credit: Int = 0,
)
