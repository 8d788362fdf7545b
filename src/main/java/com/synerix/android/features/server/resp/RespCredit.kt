package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Must stay Serializable; a missing code defaults to 0 and so counts as successful.
 */
@Keep
data class RespCredit(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String? = null,
    @b_2("credit")
    val credit: Int = 0,
    @b_2("undistributedCredit")
    val undistributedCredit: Int = 0
): Serializable {
    /*
    * Successful
     */
    val isSuccessful: Boolean
        get() = code == 0
}
