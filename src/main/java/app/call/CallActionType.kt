package app.call

object CallActionType {
    /** Posted just before an outgoing call is handed to its provider. */
    val START_CALL = CallAction("start_call")
}
