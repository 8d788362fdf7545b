/*
 * Status and optional reason for a message uuid; all three default to null.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2
import androidx.annotation.Keep

@Keep
data class MessageStatus(
    @b_2("uuid")
    val uuid: String? = null,
    @b_2("status")
    val status: String? = null,
    @b_2("reason")
    val reason: String? = null
)
