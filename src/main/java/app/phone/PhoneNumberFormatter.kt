package app.phone

object PhoneNumberFormatter {
    /**
     * The calling code behind the prefix, e.g. 1 and "+" give "+1"; an unknown code (0 or less)
     * gives the prefix alone.
     */
    fun formatCountryCode(countryCode: Int, prefix: String): String =
        if (countryCode > 0) "$prefix$countryCode" else prefix
}
