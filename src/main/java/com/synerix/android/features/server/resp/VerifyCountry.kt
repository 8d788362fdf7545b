/*
 * Holds one priced country entry; only retailPrice is renamed, and it is read from the JSON key
 * retail_price.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyCountry(
    @SerializedName("retail_price")
    val retailPrice: Int,
    val country: Int,
    val price: Int,
    val display: String,
    val count: Int
)
