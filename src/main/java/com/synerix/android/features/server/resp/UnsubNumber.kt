/*
 * Holds one number's record from server JSON: country, product and transaction identifiers,
 * provider, expiry time and status flags.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * blocked, linked, convertable and messaged are integers rather than booleans and default to 0,
 * while inTrials is a real boolean; expiredAt also defaults to 0.
 */
@Keep
data class UnsubNumber(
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

    @SerializedName(value = "linked")
    val linked: Int = 0,

    @SerializedName("convertable")
    val convertable: Int = 0,

    @SerializedName("messaged")
    val messaged: Int = 0,

    @SerializedName("inTrials")
    val inTrials: Boolean = false,
)
