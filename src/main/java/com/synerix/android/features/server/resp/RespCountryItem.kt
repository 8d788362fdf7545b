package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

@Keep
data class RespCountryItem(
    @b_2("country")
    val country: String? = null,
    @b_2("code")
    val code: String? = null,
    @b_2("prefix")
    val prefix: Int = 0,
    @b_2("feature")
    val feature: String? = null
) {
    /**
     * Valid only when all text fields are non-blank and prefix is positive, so the default prefix
     * of 0 fails.
     */
    val isValid: Boolean
        get() = !country.isNullOrBlank()
                && !code.isNullOrBlank()
                && prefix > 0
                && !feature.isNullOrBlank()
}
