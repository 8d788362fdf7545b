/*
 * Plain data for an SMS number, carrying activation and expiry times, a verification flag, and any
 * received text and code.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep

@Keep
data class SMSNumberData(
    val userId: String,
    val number: String,
    val activateId: String = "",
    val activateTime: Long,
    val expiredAt: Long,
    val verification: Boolean,
    val country: String = "",
    val service: String = "",
    val accessStatus: String = "",
    val smsText: String = "",
    val smsCode: String = "",
    val receivedAt: Long = 0L
)
