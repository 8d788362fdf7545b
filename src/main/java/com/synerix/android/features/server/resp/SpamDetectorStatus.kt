/*
 * Reports detector and filter states as integer codes, an expiry timestamp and optional SpamRecord
 * entries, all parsed from server JSON.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpamDetectorStatus(
    @SerializedName("detectorStatus")
    val detectorStatus: Int = 0,

    @SerializedName("filterStatus")
    val filterStatus: Int = 0,

    @SerializedName("expiredTs")
    val expiredTs: Long,

    @SerializedName("records")
    val records: List<SpamRecord>? = null,
)
