/*
 * Carries one number entry parsed from server JSON, where each @SerializedName binds a property to
 * its key.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor also exists.
 */
@Keep
data class SaleNumberBean(
    @SerializedName("appName")
    val appName: String = "",

    @SerializedName("number")
    val number: String? = null,

    @SerializedName("provider")
    val provider: String? = null,

    @SerializedName("source")
    val source: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,

    @SerializedName("isLinked")
    val isLinked: Boolean = false,

    @SerializedName("numberLevel")
    val numberLevel: String? = null
)
