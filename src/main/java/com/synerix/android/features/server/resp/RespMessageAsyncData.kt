package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only "url" is bound; Gson drops other keys, and url stays null if absent.
 */
@Keep
data class RespMessageAsyncData(
    @SerializedName("url") val url: String? = null,
)
