/*
 * Holds a login reply parsed by Gson, where isSuccessful decides whether token is usable.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespLoginToken(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("token") val token: String? = "",
) {
    /**
     * A body with no "code" key keeps the default 0 and counts as success.
     */
    val isSuccessful: Boolean
        get() = (code == 0)
}
