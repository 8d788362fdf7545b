/*
 * Holds a list of credit history items plus an optional next value; success is a zero code, which
 * is also the default.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2

import androidx.annotation.Keep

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
){
    val isSuccessful: Boolean
        get() {
            return code == 0
        }
}
