/*
 * Conversion reply parsed by Gson, holding a code, a message and the resulting text.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespConvertResult(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("text")
    val text: String? = ""
) {
    /*
    * Successful
     */
    val isSuccessful: Boolean
        get() = code == 0

    /**
     * JvmName avoids a JVM clash with the getText() accessor that the text property already
     * generates.
     */
    @JvmName("textValue")
    fun getText(): String? = text
}
