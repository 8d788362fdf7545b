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
) {
    /** A key of the in-call keypad; the "0" key, whose letters are "+", types "+" on a long press. */
    constructor(numberBg: Int, number: String, letters: String = "") :
        this(callText = number, callSubText = letters, longClickable = letters == "+", dialRes = numberBg)
}
