package app.call

/**
 * A request the call screens hand to a provider's CallSession: place or end a call.
 */
abstract class PendingDialog {
    abstract val provider: String?
}
