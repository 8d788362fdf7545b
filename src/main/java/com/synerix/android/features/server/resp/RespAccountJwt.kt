/*
 * Carries a JWT, its provider, the member and conversation ids, and a numeric result code with a
 * message, all parsed from JSON.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespAccountJwt(
    @SerializedName("jwt") val jwt: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("conversationId") val conversationId: String? = "",
    @SerializedName("memberId") val memberId: String? = ""
) {

    /**
     * Only a code of exactly 0 counts as success, and 0 is also the default value.
     */
    fun isSuccessful(): Boolean {
        return code == 0
    }
}
