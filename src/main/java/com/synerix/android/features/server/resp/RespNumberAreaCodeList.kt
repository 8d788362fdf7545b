/*
 * Holds the area code list that Gson parses from the server, together with the server's status
 * code and message.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespNumberAreaCodeList(
    @SerializedName("list")
    val list: List<RespNumberAreaCode>? = null,

    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * A missing code field leaves the default 0, so it reads as successful.
     */
    val isSuccessful: Boolean
        get() = code == 0
}
