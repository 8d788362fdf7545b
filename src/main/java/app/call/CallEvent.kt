/*
 * Defines a closed set of call events, each tagged with a provider, so a when over CallEvent can
 * be exhaustive without an else branch.
 */
package app.call

sealed class CallEvent(
    provider: String?
) {
    /**
     * Non-null, so every subclass must supply a provider even though the constructor parameter
     * accepts null.
     */
    abstract val provider: String

    data class CallConnectFail(override val provider: String) : CallEvent(provider)
    data class InboundSuccess(override val provider: String, val data: String?) : CallEvent(provider)
    /**
     * Only the two end events, inbound and outbound, carry an OngoingCall; the other events hold
     * just the provider, plus optional data for InboundSuccess.
     */
    data class InboundCallEnd(override val provider: String, val call: OngoingCall) : CallEvent(provider)

    data class OutboundStart(override val provider: String) : CallEvent(provider)
    data class OutboundSuccess(override val provider: String) : CallEvent(provider)
    data class OutboundRing(override val provider: String) : CallEvent(provider)
    data class OutboundFail(override val provider: String) : CallEvent(provider)
    data class OutboundCallEnd(override val provider: String, val call: OngoingCall) : CallEvent(provider)
}
