/*
 * A message list plus a nullable next value that, unlike list, has no default.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2
import androidx.annotation.Keep

@Keep
data class MessageData(
    @b_2("list")
    val list: List<RespMessage>? = null,
    @b_2("next")
    val next: Long?
)
