/*
 * Holds one credit history entry parsed by Gson from server JSON, with each property bound to its
 * JSON key by @SerializedName.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespCreditHistoryItem(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("source")
    val source: String? = null,

    @SerializedName("credit")
    val credit: Int = 0,

    @SerializedName("duration")
    val duration: Int = 0,

    @SerializedName("from")
    val from: String? = null,

    @SerializedName("to")
    val to: String? = null,

    @SerializedName("timestamp")
    val timestamp: Long = 0L
)
