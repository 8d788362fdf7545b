package app.history

/**
 * By default this is a key showing "1" with no sub-text. It is not long-clickable.
 */
data class TNDial(
    val viewType: Int = 0,
    val callText: String = "1",
    val callSubText: String = "",
    val longClickable: Boolean = false,
    val dialRes: Int = 0
)
