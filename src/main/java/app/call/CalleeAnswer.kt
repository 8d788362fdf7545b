/*
 * Holds a nullable call id and provider, passing CallAction.EVENT_ESTABLISHED to EventSink, unlike
 * ByeMessage.
 */
package app.call

import java.util.UUID

data class CalleeAnswer(
    val callId: UUID? = null,
    override val provider: String? = null
) : EventSink(CallAction.EVENT_ESTABLISHED)
