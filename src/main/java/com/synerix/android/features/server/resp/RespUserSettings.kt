/*
 * Gson-mapped user settings holding a no-disturb record and a per-number settings list, both
 * replaceable after parsing.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespUserSettings(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("disturb")
    @Volatile
    var noDisturbInfo: RespNoDisturbInfo? = null,
    @SerializedName("list")
    var numberSettingList: List<RespNumberSetting>? = null
) {
    val isSuccessful: Boolean
        get() = code == 0

    /**
     * A missing noDisturbInfo counts as off; only an exact true from isStateOn returns true.
     */
    fun isNoDisturbOpen(): Boolean {
        return noDisturbInfo?.isStateOn == true
    }
}
