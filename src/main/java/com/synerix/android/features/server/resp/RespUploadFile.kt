/*
 * Gson-mapped file upload result with code, message, data and a mutable localPath.
 */
package com.synerix.android.features.server.resp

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

    @SerializedName("localPath")
    var localPath: String? = null
) {
    /**
     * Code 0 alone fails when data is missing or its URL is blank.
     */
    val isSuccessful: Boolean
        get() = code == 0 && data != null && !data.url.isNullOrBlank()

    val isInsufficientCredits get() = code == 1003
}
