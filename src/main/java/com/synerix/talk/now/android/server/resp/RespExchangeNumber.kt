/*
 * Reports the outcome of a number exchange as a status code, exposing named checks for success and
 * specific failure codes.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class RespExchangeNumber(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
) :Serializable{
    val isSuccessful: Boolean
        get() = code == 0


    val isNeedPurchase:Boolean
        get() = code == 10412


    /**
     * Two distinct codes map here; any other nonzero code sets none of the three flags.
     */
    val isNumberUnavailable:Boolean
        get() = code == 104013 || code == 10414

}
