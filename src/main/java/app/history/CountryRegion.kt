/*
 * Serializable data record pairing a country and country code with a numeric prefix, a feature and
 * an optional provider.
 */
package app.history

import java.io.Serializable

data class CountryRegion(
    val country: String,
    val countryCode: String,
    val prefix: Int,
    val feature: String,
    val provider: String?) : Serializable {

    override fun toString(): String =
        "TNNumCountryRegion(country=$country, countryCode=$countryCode, prefix=$prefix, feature=$feature" +
            ", provider=$provider)"
}
