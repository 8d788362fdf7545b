/*
 * Extension aliases passing pricing phases and price strings to PriceFormatter.format, which
 * shortens "US$" to "$" and trims.
 */
package pricing

import com.android.billingclient.api.ProductDetails
import price.PriceFormatter

fun ProductDetails.PricingPhase.formatPrice(): String = PriceFormatter.format(this)

fun ProductDetails.PricingPhase.displayPrice(): String = PriceFormatter.format(this)

fun String.formatPriceText(): String = PriceFormatter.format(this)

fun String.formattedPrice(): String = PriceFormatter.format(this)
