/*
 * Credit balance reply parsed by Gson, also Serializable so it can go through Java serialization,
 * such as Bundle extras.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

/**
 * When code is absent, its default of 0 makes isSuccessful true.
 */
@Keep
data class RespCredit(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("credit")
    val credit: Int = 0,
    @SerializedName("undistributedCredit")
    val undistributedCredit: Int = 0
): Serializable {
    /*
    * Successful
     */
    val isSuccessful: Boolean
        get() = code == 0
}
