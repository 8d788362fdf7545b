/*
 * Describes one greeting entry parsed by Gson, where url, duration, selection and name are vars
 * that can change after parsing.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespNumberGreeting(
    @SerializedName("identifier")
    val id: String? = null,
    @SerializedName("file")
    var url: String? = null,
    @SerializedName("duration")
    var durationMs: Long = 0L,
    @SerializedName("select")
    var select: Boolean = false,
    @SerializedName("name")
    var name: String? = null,
) {

    /**
     * Requires non-blank id, url and name, a positive duration, and an id other than "default", so
     * durationMs 0 fails.
     */
    fun isValid() = !this.id.isNullOrBlank()
            && !this.url.isNullOrBlank()
            && this.durationMs > 0
            && !this.name.isNullOrBlank()
            && this.id != "default"
}
