/*
 * Mutable address mapped by Gson, with every field nullable and null by default, so JSON keys that
 * are missing leave that part absent.
 */
package com.synerix.android.features.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UserAddressInfo(
    @SerializedName("street1")
    var street1: String? = null,
    @SerializedName("street2")
    var street2: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("zipCode")
    var zipCode: String? = null,
)
