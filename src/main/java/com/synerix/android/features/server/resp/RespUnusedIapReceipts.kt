package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import P8.b_2

@Keep
data class RespUnusedIapReceipts(
    @b_2("list")
    val list: List<RespUnusedIapReceiptItem>? = null,
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null
) {

    /**
     * Code 0 counts as success even if list is null or empty.
     */
    val isSuccessful: Boolean get() = code == 0
}
