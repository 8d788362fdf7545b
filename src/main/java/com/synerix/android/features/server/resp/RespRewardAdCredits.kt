/*
 * Gson reply to a reward-ad claim with the credits granted. Code 0 is success and 1004 is the
 * daily ad limit; a missing code counts as success.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespRewardAdCredits(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("credits")
    val credits: Int = 0,
) {
    val isSuccessful: Boolean
        get() = code == 0

    /**
     * Code 1004: today's credit ads are used up.
     */
    val isReachAdCreditLimits: Boolean
        get() = code == 1004
}
