/*
 * Describes one credit history entry; every field defaults to null or zero, and timestamp is held
 * as a Long.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2

import androidx.annotation.Keep

@Keep
data class RespCreditHistoryItem (
    @b_2("type")
    val type: String? = null,
    @b_2("source")
    val source: String? = null,
    @b_2("credit")
    val credit: Int = 0,
    @b_2("duration")
    val duration: Int = 0,
    @b_2("from")
    val from: String? = null,
    @b_2("to")
    val to: String? = null,
    @b_2("timestamp")
    val timestamp: Long = 0L
)
