/*
 * Gson reply of the linked-identity query. Code 0 is success and 1106 means deleted. A reply
 * without a code counts as 0, and the status is read only through getStatus.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespQueryLinkedIdentity(
    @SerializedName("status")
    private val status: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
) {
    /**
     * Code 1106 marks the linked identity as deleted.
     */
    val isDeleted: Boolean
        get() = code == 1106
    val isSuccessful: Boolean
        get() = code == 0

    fun getStatus() = status
}
