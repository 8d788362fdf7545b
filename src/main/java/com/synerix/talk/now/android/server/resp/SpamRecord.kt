/*
 * Pairs a number string with its creation timestamp; SpamDetectorStatus holds these in its records
 * list.
 */
package com.synerix.talk.now.android.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpamRecord(
    @SerializedName("number")
    val number: String,
    @SerializedName("createdTs")
    val createdTs: Long,
)
