/*
 * Carries one integer status field parsed from a JSON response.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CallNameStatus(
    @SerializedName("status") val status: Int,
)
