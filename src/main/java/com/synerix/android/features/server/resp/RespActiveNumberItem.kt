/*
 * Gson-mapped record of one active number from the server, with nullable text fields, integer flag
 * fields that default to 0, and an expiry check against the device clock.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespActiveNumberItem(

    @SerializedName("number")
    val number: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("transactionId")
    val transactionId: String? = null,

    @SerializedName("provider")
    val provider: String? = null,

    @SerializedName("expiredAt")
    val expiredAt: Long = 0,

    @SerializedName("blocked")
    val blocked: Int = 0,

    @SerializedName("linked")
    val linked: Int = 0,

    @SerializedName("convertable")
    val convertable: Int = 0,

    @SerializedName("messaged")
    val messaged: Int = 0,

    @SerializedName("inTrials")
    val inTrials: Boolean = false,
){
    fun isExpired(): Boolean{
        // Compares expiredAt with System.currentTimeMillis(), so it is read as epoch milliseconds;
        // with the default 0, any current time is larger, so an item without expiredAt counts as
        // expired.
        return System.currentTimeMillis() > expiredAt
    }
}
