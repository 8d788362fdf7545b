/*
 * Pairs a state string with a numeric prefix that defaults to 0.
 */
package com.synerix.talk.now.android.server.resp

import K7.JsonKey
import androidx.annotation.Keep

@Keep
data class RespNumberAreaCode(
    @JsonKey("state") val state: String? = null,
    @JsonKey("prefix") val prefix: Int = 0
)
