/*
 * Holds a number's voicemail state and greeting list as parsed by Gson; voicemailState is
 * @Volatile, so a new value is seen by other threads at once.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespNumberSetting(
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("voicemailState")
    @Volatile
    var voicemailState: String? = null,
    @SerializedName("greetings")
    var greetingList: List<RespNumberGreeting>? = null
)
