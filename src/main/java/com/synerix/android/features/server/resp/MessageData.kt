/*
 * Holds one page of parsed messages plus a nullable next value.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MessageData(
    @SerializedName("list") val list: List<RespMessage>? = null,
    @SerializedName("next") val next: Long?
)
