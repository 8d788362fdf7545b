package voicemail

/** A voicemail row's speech-to-text state. */
enum class ConvertStatus {
    IDLE,
    CONVERTING,
    CONVERTED,
}
