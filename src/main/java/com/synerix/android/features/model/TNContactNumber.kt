/*
 * Mutable, Serializable contact number with an optional tag and an integer type, mapped to JSON
 * keys by Gson.
 */
package com.synerix.android.features.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TNContactNumber(
    @SerializedName("number")
    var number: String = "",
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("type")
    var type: Int = 0,
) : Serializable {

    /**
     * Overwrites all three fields in place, so holders of this same object see the copied values.
     */
    fun deepCopyFrom(number: TNContactNumber) {
        this.number = number.number
        tag = number.tag
        type = number.type
    }
}
