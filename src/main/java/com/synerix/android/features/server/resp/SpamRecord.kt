/*
 * Pairs one number with its creation timestamp; both are required and come nested in
 * SpamDetectorStatus records.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpamRecord(
    @SerializedName("number")
    val number: String,
    @SerializedName("createdTs")
    val createdTs: Long,
)
