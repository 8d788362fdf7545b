package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * Every field, including status, is nullable and defaults to null.
 */
@Keep
data class MessageStatus(
    @b_2("uuid") val uuid: String? = null,
    @b_2("status") val status: String? = null,
    @b_2("reason") val reason: String? = null,
)
