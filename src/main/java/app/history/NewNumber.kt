/*
 * Serializable data record for a number with its cost and an optional country, code and provider,
 * plus a view type; every field has a default.
 */
package app.history

import java.io.Serializable

data class NewNumber(
    val country: String? = null,
    val countryCode: String? = null,
    val number: String = "",
    val cost: Double = 0.0,
    val provider: String? = null,
    val viewType: Int = 0
) : Serializable {

    override fun toString(): String =
        "TNNewNumber(country=$country, countryCode=$countryCode, number=$number, cost=$cost" +
            ", provider=$provider, viewType=$viewType)"
}
