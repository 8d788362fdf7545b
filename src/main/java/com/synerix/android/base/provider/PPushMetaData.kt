/*
 * Gson-mapped call push metadata in which every field is nullable with a default; toJson writes it
 * back under the same keys.
 */
package com.synerix.android.base.provider

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.UUID

@Keep
data class PPushMetaData(
    @SerializedName("caller_name")
    val callerName: String? = null,
    @SerializedName("caller_number")
    val callerNumber: String? = null,
    @SerializedName("call_id")
    val callId: UUID? = null,
    @SerializedName("voice_sdk_id")
    val voiceSdkId: String? = null,
    @SerializedName("rtc_ip")
    val rtcIP: String? = null,
    @SerializedName("rtc_port")
    val rtcPort: Int? = null,
    @SerializedName("provider")
    var provider: String? = "",
    @SerializedName("dialogParams")
    val dialogParams: DialogParams? = null,
) {
    val customHeaderMap: Map<String, String>
        get() {
            // Rebuilt on each read. Null params or headers give an empty map, and a repeated name
            // keeps its last value, so a=1 then a=2 gives {a=2}.
            return dialogParams?.customHeaders?.associate { it.name to it.value }.orEmpty()
        }

    fun toJson(): String {
        // customHeaderMap is a getter without a backing field, so it is not serialized.
        return Gson().toJson(this)
    }

}
