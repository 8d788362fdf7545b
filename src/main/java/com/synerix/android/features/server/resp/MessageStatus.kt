/*
 * Reports a status and an optional reason for the item with this uuid, all as nullable strings.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MessageStatus(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("reason") val reason: String? = null,
)
