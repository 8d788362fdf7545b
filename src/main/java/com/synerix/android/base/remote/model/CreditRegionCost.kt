/*
 * Immutable value holding outbound text and call costs for one from-to pairing.
 */
package com.synerix.android.base.remote.model

import androidx.annotation.Keep

@Keep
data class CreditRegionCost(
    val from: String,
    val to: String,
    val textOutbound: Int,
    val callOutbound: Int,
)
