package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * List may be null; a missing code defaults to 0, which counts as successful.
 */
@Keep
data class RespCreditHistory(
    @b_2("list")
    val list: List<RespCreditHistoryItem>? = null,
    @b_2("next")
    val next: String? = null,
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null
) {
    /*
    * Successful
     */
    val isSuccessful: Boolean
        get() = code == 0
}
