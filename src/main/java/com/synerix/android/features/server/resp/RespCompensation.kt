/*
 * Gson model of a compensation entry: title, content, image URL and page URL, each null when the
 * JSON omits it.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespCompensation(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("pageUrl")
    val pageUrl: String? = null
)
