/*
 * Holds three required string values, none of them nullable or given a default.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep

@Keep
data class SmsService(
    val code: String,
    val f: String,
    val name: String
)
