package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * Every field defaults to null, so any of them may be absent.
 */
@Keep
data class RespCompensation(
    @b_2("title")
    val title: String? = null,
    @b_2("content")
    val content: String? = null,
    @b_2("imageUrl")
    val imageUrl: String? = null,
    @b_2("pageUrl")
    val pageUrl: String? = null
)
