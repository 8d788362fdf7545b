/*
 * Gson model holding the optional custom header list read from the "custom_headers" key; @Keep
 * spares it from shrinking.
 */
package com.synerix.android.base.provider

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.meldarex.webrtc.sdk.model.CustomHeaders

@Keep
data class DialogParams(
    @SerializedName("custom_headers")
    val customHeaders: List<CustomHeaders>? = null,
)
