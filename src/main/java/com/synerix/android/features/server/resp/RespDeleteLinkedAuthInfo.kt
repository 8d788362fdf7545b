/*
 * Carries the code and message the server returns after deleting linked auth info; an absent code
 * stays 0 and reads as success.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespDeleteLinkedAuthInfo(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * code == 0 or 1106 means successful.
     */
    val isSuccessful get() = code == 0 || code == 1106
}
