/*
 * Describes a file held by the server, with its URL, group, name, UUID, suffix, content type,
 * duration and expiredAt, all read by Gson.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * When a numeric key is absent, duration and expiredAt stay 0L, so zero cannot be told apart from
 * missing.
 */
@Keep
data class RespFileData(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("group")
    val group: String? = null,

    @SerializedName("fileName")
    val fileName: String? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("fileSuffix")
    val fileSuffix: String? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("duration")
    val duration: Long = 0L,

    @SerializedName("expiredAt")
    val expiredAt: Long = 0L,
)
