package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * A missing prefix reads as 0, so it can't be told from a real 0.
 */
@Keep
data class RespNumberAreaCode(
    @b_2("state")
    val state: String? = null,
    @b_2("prefix")
    val prefix: Int = 0,
)
