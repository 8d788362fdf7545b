package app.call

import java.util.UUID

/**
 * Notice that an incoming call with this callId received a bye.
 */
data class SubIncomingCallByeMessage(
    val callId: UUID? = null,
    val provider: String? = null,
): CallNotice()
