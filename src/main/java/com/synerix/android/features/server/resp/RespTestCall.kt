/*
 * Gson model of the test-call reply. It is Serializable so it can travel whole. The number field
 * defaults to an empty string, and only code 0 counts as success.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RespTestCall(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("number")
    val number: String? = ""
) : Serializable {

    val isSuccessful: Boolean get() = code == 0
}
