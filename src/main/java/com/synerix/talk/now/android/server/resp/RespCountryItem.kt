/*
 * Describes one country entry whose fields all have defaults; isValid passes only when every
 * string is non-blank and prefix is positive.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2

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
    val feature: String? = null,
) {
    fun isValid(): Boolean{
        return !country.isNullOrBlank() && !code.isNullOrBlank() && prefix > 0 && !feature.isNullOrBlank()
    }
}
