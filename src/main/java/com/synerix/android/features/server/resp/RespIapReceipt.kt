package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

@Keep
data class RespIapReceipt(
    @b_2("list")
    val list: List<RespIapReceiptItem>? = null,

    @b_2("code")
    val code: Int = 0,

    @b_2("message")
    val message: String? = null,
) {
    /**
     * Success depends only on code; list can still be null or empty.
     */
    val isSuccessful get() = code == 0
}
