/*
 * Incoming-call notice with caller details, custom headers, call id and provider; every field
 * defaults to null.
 */
package app.call

import java.util.UUID

data class SubIncomingCall(
    val callerName: String? = null,
    val callerNumber: String? = null,
    override val provider: String? = null,
    val customHeaders: Map<String, String>? = null,
    val callId: UUID? = null,
): CallNotice()
