package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

@Keep
data class RespMessageStatusList(
    @b_2("list")
    val list: List<MessageStatus>? = null,
    @b_2("code")
    val code: Int,
    @b_2("message")
    val message: String? = null,
) {
    /**
     * Only code 0 means success, and list may still be null then.
     */
    val isSuccessful: Boolean
        get() = code == 0
}
