package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import P8.b_2

@Keep
data class RespUpgradeNumber(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
    @b_2("number")
    val number: String? = "",
    @b_2("productId")
    val productId: String? = "",
    @b_2("expiredAt")
    val expiredAt: Long = 0L
) {

    /**
     * Success is code 0 only; a blank number or productId and zero expiredAt still pass.
     */
    val isSuccessful: Boolean get() = code == 0
}
