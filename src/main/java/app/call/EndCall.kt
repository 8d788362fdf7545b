/*
 * Holds call type, provider and call id, all nullable but without defaults, so each must be
 * passed.
 */
package app.call

import java.util.UUID

data class EndCall(
    val callType: String?,
    override val provider: String?,
    val callId: UUID?,
) : PendingDialog()
