package app.call

/**
 * A change of a call's state reported by its provider (answer, bye).
 */
abstract class EventSink(action: String? = null) : CallAction(action)
