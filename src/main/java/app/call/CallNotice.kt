package app.call

/**
 * What CallManager.incomingEvents carries: an incoming call, or the end of one.
 */
abstract class CallNotice {
    abstract val provider: String?
}
