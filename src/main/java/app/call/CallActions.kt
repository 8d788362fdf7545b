package app.call

object CallActions {
    /** Posted just before an incoming call reaches CallManager.incomingEvents. */
    val incomingCall = CallAction("incoming_call")
}
