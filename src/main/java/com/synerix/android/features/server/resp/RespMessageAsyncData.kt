package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only "url" and a refused text's "suggestionMsg" are bound; Gson drops other keys, and each stays
 * null if absent.
 */
@Keep
data class RespMessageAsyncData(
    @SerializedName("url") val url: String? = null,
    @SerializedName("suggestionMsg") val suggestionMsg: String? = null,
)
