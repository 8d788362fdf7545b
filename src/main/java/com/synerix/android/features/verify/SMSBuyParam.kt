/*
 * Immutable value grouping a service name with integer country and verification values; @Keep
 * keeps its fields from being renamed.
 */
package com.synerix.android.features.verify

import androidx.annotation.Keep

@Keep
data class SMSBuyParam(
    val service: String,
    val country: Int,
    val verification: Int
)
