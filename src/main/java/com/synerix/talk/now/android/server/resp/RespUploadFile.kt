/*
 * Holds an upload response parsed by Gson, with helpers that classify it by its code and the
 * returned file URL.
 */
package com.synerix.talk.now.android.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespUploadFile(
    @SerializedName("data")
    val data: RespFileData? = null,
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("message")
    val message: String? = null,
) {
    fun isInsufficientCredits(): Boolean {
        return code == 1003
    }

    /**
     * Both conditions must hold: a null data, a null or blank url, or the default code -1 all
     * count as failure.
     */
    fun isSuccessful(): Boolean {
        return code == 0 && !data?.url.isNullOrBlank()
    }
}
