package app.call

/**
 * A step of a call that CallManager.actions carries to the call screens. action names the step for
 * observers that compare it; provider is the provider of the call, null for steps of no call.
 */
open class CallAction(open val action: String? = null) {
    open val provider: String?
        get() = null

    companion object {
        /** The call is answered: the callee took an outgoing call, or an incoming one was accepted. */
        const val EVENT_ESTABLISHED = "event_established"

        /** A pushed call starts connecting to its provider. */
        val CONNECT = CallAction("connect")
    }
}
