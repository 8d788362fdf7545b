/*
 * Immutable value holding an activation's id, forward text and integer status; @Keep keeps it from
 * being removed or renamed during shrinking.
 */
package com.synerix.android.features.verify

import androidx.annotation.Keep

@Keep
data class SMSActivateParam(
    val id: String,
    val forward: String,
    val status: Int
)
