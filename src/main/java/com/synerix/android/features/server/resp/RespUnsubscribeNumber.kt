/*
 * Gson model of the unsubscribe reply. Here number is a nested object rather than a string, and
 * success checks code alone.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespUnsubscribeNumber(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("number")
    val number: UnsubNumber? = null
) {

    val isSuccessful: Boolean get() = code == 0
}
