/*
 * Holds a nullable call id and provider, both defaulting to null, passing no argument to
 * EventSink.
 */
package app.call

import java.util.UUID

data class ByeMessage(
    val callId: UUID? = null,
    override val provider: String? = null
) : EventSink()
