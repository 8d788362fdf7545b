/*
 * Pairs a number string with its cost, both parsed by Gson; a missing cost stays 0.0.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespNumberItem(
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("cost")
    val cost: Double = 0.0
)
