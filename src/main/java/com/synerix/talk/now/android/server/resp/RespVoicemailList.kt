/*
 * Holds a Gson-parsed list of message records, a next value and a status code.
 */
package com.synerix.talk.now.android.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespVoicemailList(
    @SerializedName("next")
    val next: Int = 0,
    @SerializedName("list")
    val list: List<RespMsgRecord> = listOf(),
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * Only code is checked: if the JSON has no code field, the default 0 applies and the response
     * counts as successful.
     */
    fun isSuccessful(): Boolean {
        return code == 0
    }
}
