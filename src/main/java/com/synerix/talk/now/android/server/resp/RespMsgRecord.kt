package com.synerix.talk.now.android.server.resp

import K7.JsonKey
import androidx.annotation.Keep

/**
 * Describes one record with its url, source and timing values, where the properties ending in Ms
 * are read from keys named createTs, expiredTs and duration. Fields default to null or 0, so
 * callers may need to handle both.
 */
@Keep
data class RespMsgRecord(
    @JsonKey("id")
    val id: String? = null,

    @JsonKey("targetId")
    val targetId: Int? = 0,

    @JsonKey("provider")
    val provider: String? = null,

    @JsonKey("from")
    val from: String? = null,

    @JsonKey("recordUrl")
    val recordUrl: String? = null,

    @JsonKey("createTs")
    val createMs: Long? = 0,

    @JsonKey("expiredTs")
    val expiredMs: Long? = 0,

    @JsonKey("duration")
    val durationMs: Long? = 0,
)
