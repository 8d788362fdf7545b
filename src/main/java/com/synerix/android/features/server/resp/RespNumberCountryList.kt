/*
 * Holds the country list and provider string that Gson parses from the server, together with the
 * status code and message.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespNumberCountryList(
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("list")
    val list: List<RespCountryItem>? = null,

    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * Only code 0 counts as success, and list may still be null.
     */
    val isSuccessful: Boolean
        get() = code == 0
}
