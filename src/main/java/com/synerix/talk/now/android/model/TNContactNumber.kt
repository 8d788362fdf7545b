/*
 * A serializable, mutable contact number with an optional tag and a numeric type.
 */
package com.synerix.talk.now.android.model

import K7.b_2
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TNContactNumber(
        @b_2("number") var number: String = "",
        @b_2("tag") var tag: String? = null,
        @b_2("type") var type: Int = 0
) : Serializable {

    /**
     * Overwrites all three fields in place, so holders of this instance see the copied values.
     */
    fun deepCopyFrom(number: TNContactNumber) {
        this.number = number.number
        tag = number.tag
        type = number.type
    }
}
