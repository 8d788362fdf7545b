/*
 * Forwards to ServerApi.deleteLinkedAddressInfo with false, returning its untyped result
 * unchanged.
 */
package app.auth2

import app.server.api.ServerApi

suspend fun deleteAddrInfoRoutine(): Any? {
    return ServerApi.deleteLinkedAddressInfo(false)
}
