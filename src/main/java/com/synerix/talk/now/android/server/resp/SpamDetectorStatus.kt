/*
 * Holds a Gson-mapped status with two integer status fields, an expiry timestamp and an optional
 * list of number records.
 */
package com.synerix.talk.now.android.server.resp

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
