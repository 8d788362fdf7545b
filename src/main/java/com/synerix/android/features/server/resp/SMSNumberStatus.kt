/*
 * Status entry with a code string, optional text and a date.
 */
package com.synerix.android.features.server.resp

import androidx.annotation.Keep

@Keep
data class SMSNumberStatus(
    val code: String, val text: String = "", val date: Long
)
