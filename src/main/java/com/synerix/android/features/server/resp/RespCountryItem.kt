/*
 * Country entry parsed by Gson, with a validity check over all four fields.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RespCountryItem(
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("prefix")
    val prefix: Int = 0,
    @SerializedName("feature")
    val feature: String? = null
) {
    /**
     * Needs country, code and feature to be non-blank and prefix to be above zero, so the default
     * prefix of 0 fails.
     */
    val isValid: Boolean
        get() = !country.isNullOrBlank()
                && !code.isNullOrBlank()
                && prefix > 0
                && !feature.isNullOrBlank()
}
