/*
 * Holds caller name and number, callee number and provider, all nullable and defaulting to null.
 */
package app.call

data class OutgoingCall(
    val callerName: String? = null,
    val callerNumber: String? = null,
    val calleeNumber: String? = null,
    override val provider: String? = null
) : PendingDialog()
