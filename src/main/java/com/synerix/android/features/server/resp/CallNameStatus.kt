package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * Unlike the other response fields here, status has no default.
 */
@Keep
data class CallNameStatus(
    @b_2("status") val status: Int,
)
