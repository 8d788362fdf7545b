/*
 * Notice that an incoming call, identified by id and provider, was ended.
 */
package app.call

import java.util.UUID

data class SubIncomingCallByeMessage(
    val callId: UUID? = null,
    override val provider: String? = null,
): CallNotice()
