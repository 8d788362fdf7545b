/*
 * Carries credit and undistributed credit counts with a status code; since code defaults to zero,
 * an instance built without it reports isSuccessful.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class RespCredit(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
    @b_2("credit")
    val credit: Int = 0,
    @b_2("undistributedCredit")
    val undistributedCredit: Int = 0,
): Serializable {
    val isSuccessful: Boolean
        get() = code == 0
}
