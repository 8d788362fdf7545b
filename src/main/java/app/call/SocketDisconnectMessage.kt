/*
 * Action reporting that a provider's socket disconnected; provider defaults to null.
 */
package app.call

data class SocketDisconnectMessage(
    override val provider: String? = null,
): CallAction()
