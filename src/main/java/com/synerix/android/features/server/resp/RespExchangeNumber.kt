/*
 * Maps a number exchange reply's code to a success, purchase-needed or unavailable check;
 * Serializable lets it go into Intent or Bundle extras.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RespExchangeNumber(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String? = null,
) : Serializable {
    val isSuccessful get() = code == 0

    fun isNeedPurchase() = code == 10412

    /**
     * Either 104013 or 10414 reports the number as unavailable.
     */
    fun isNumberUnavailable() = code == 104013 || code == 10414
}
