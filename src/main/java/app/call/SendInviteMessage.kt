/*
 * Action asking a provider to send an invite for a call id.
 */
package app.call

import java.util.UUID

data class SendInviteMessage(
    val callId: UUID? = null,
    override val provider: String? = null,
): CallAction()
