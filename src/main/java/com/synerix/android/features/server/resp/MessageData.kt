package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * Both fields are nullable, and next has no default value.
 */
@Keep
data class MessageData(
    @b_2("list") val list: List<RespMessage>? = null,
    @b_2("next") val next: Long?
)
