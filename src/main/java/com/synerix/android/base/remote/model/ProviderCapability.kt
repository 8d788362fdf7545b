/*
 * Five integer capability values read from JSON by Gson; because every parameter has a default,
 * any key absent from the JSON stays 0.
 */
package com.synerix.android.base.remote.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ProviderCapability(
    @SerializedName("call")
    val call: Int = 0,
    @SerializedName("voicemail")
    val voicemail: Int = 0,
    @SerializedName("sms")
    val sms: Int = 0,
    @SerializedName("otp")
    val otp: Int = 0,
    @SerializedName("mms")
    val mms: Int = 0,
)
