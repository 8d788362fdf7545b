package product

import com.android.billingclient.api.ProductDetails

/** A one-time product's price as the credit screens read it. */
val ProductDetails.priceInfo: ProductDetails.OneTimePurchaseOfferDetails?
    get() = oneTimePurchaseOfferDetails

val ProductDetails.OneTimePurchaseOfferDetails.currencyCode: String
    get() = priceCurrencyCode

val ProductDetails.OneTimePurchaseOfferDetails.amountMicros: Long
    get() = priceAmountMicros
