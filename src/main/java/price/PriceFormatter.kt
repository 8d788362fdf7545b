package price

import com.android.billingclient.api.ProductDetails

/**
 * Prices as the offer screens show them: Play's formatted price, or a currency symbol joined to
 * an amount, with the "US$" that non-US locales give the dollar shortened to "$".
 */
object PriceFormatter {
    fun format(text: String): String = text.replace("US$", "$").trim()

    fun format(phase: ProductDetails.PricingPhase): String = format(phase.formattedPrice)

    fun format(offer: ProductDetails.OneTimePurchaseOfferDetails): String = format(offer.formattedPrice)

    fun formatPhase(phase: ProductDetails.PricingPhase): String = format(phase)

    fun formatPricingPhase(phase: ProductDetails.PricingPhase): String = format(phase)

    fun formatLabel(text: String): String = format(text)

    fun formatPriceText(text: String): String = format(text)

    fun formatSymbol(text: String): String = format(text)

    fun formatWithSymbol(text: String): String = format(text)

    fun normalize(text: String): String = format(text)
}

fun ProductDetails.PricingPhase.format(): String = PriceFormatter.format(this)
