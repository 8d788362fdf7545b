package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * duration and expiredAt default to 0L, and string fields default to null.
 */
@Keep
data class RespFileData(
    @b_2("url")
    val url: String? = null,

    @b_2("group")
    val group: String? = null,

    @b_2("fileName")
    val fileName: String? = null,

    @b_2("uuid")
    val uuid: String? = null,

    @b_2("fileSuffix")
    val fileSuffix: String? = null,

    @b_2("contentType")
    val contentType: String? = null,

    @b_2("duration")
    val duration: Long = 0L,

    @b_2("expiredAt")
    val expiredAt: Long = 0L,
)
