/*
 * Gson-mapped response wrapping a CallNameStatus payload together with a status code and optional
 * message.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespCallNameStatus(

    @SerializedName("data")
    val data: CallNameStatus,

    @SerializedName("code")
    val code: Int,

    @SerializedName("message")
    val message: String? = null
){
    /**
     * Only code 0 counts as success.
     */
    val isSuccessful get() = code == 0
}
