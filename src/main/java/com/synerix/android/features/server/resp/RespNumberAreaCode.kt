/*
 * Gson model pairing a state string with an integer prefix, which defaults to 0 when absent.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespNumberAreaCode(
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("prefix")
    val prefix: Int = 0,
)
