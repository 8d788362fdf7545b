/*
 * Holds caller name and number, provider, custom headers and call id, all nullable and defaulting
 * to null.
 */
package app.call

import java.util.UUID

data class IncomingCall(
    val callerName: String? = null,
    val callerNumber: String? = null,
    override val provider: String? = null,
    val customHeaders: Map<String, String>? = null,
    val callId: UUID? = null,
) : CallNotice()
