/*
 * Serializable data record of a country, its prefixes, a state and an optional provider, with
 * hand-written hashCode and toString.
 */
package app.history

import java.io.Serializable

data class RegionCode(
    val countryPrefix: Int,
    val country: String,
    val countryCode: String,
    val prefix: Int,
    val state: String,
    val provider: String?) : Serializable {

    // Fields are hashed in the order country, countryCode, countryPrefix, state, prefix, provider.
    override fun hashCode(): Int {
        var result = country.hashCode()
        result = result * 31 + countryCode.hashCode()
        // Int fields go in as their own values rather than through hashCode.
        result = result * 31 + countryPrefix
        result = result * 31 + state.hashCode()
        result = result * 31 + prefix
        // A null provider adds 0, so two records that are equal with a null provider still hash
        // alike.
        result = result * 31 + (provider?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TNNumRegionCode(country=$country, countryCode=$countryCode, countryPrefix=$countryPrefix, state=$state" +
            ", prefix=$prefix, provider=$provider)"
}
