/*
 * Immutable purchase details: product, optional sub-plan, price amount and currency code.
 */
package com.synerix.android.features.iap

import androidx.annotation.Keep

@Keep
data class PurchaseRecord(
    val productId: String,
    val subPlanId: String?,
    val price: Long,
    val currencyCode: String,
)
