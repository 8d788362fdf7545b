/*
 * Gson-mapped response carrying the active number list, a time value, optional compensation and a
 * status code.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespActiveNumbers(

    @SerializedName("list")
    val list: MutableList<RespActiveNumberItem>? = null,

    @SerializedName("time")
    val time: Long = 0L,

    @SerializedName("compensation")
    val compensation: RespCompensation? = null,

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String? = null
) {

    /**
     * A missing code defaults to 0, which counts as success even when list is null.
     */
    val isSuccessful get() = code == 0
}
