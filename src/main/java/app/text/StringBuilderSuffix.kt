package app.text

/** Ends a data class's toString: the last value, then the closing text. */
object StringBuilderSuffix {
    @JvmStatic
    fun appendSuffix(suffix: String, builder: StringBuilder, value: Int): String =
        builder.append(value).append(suffix).toString()
}
