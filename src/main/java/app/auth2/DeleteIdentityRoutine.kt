/*
 * Forwards to ServerApi.deleteLinkedIdentity with false, returning its untyped result unchanged.
 */
package app.auth2

import app.server.api.ServerApi

suspend fun deleteIdentityRoutine(): Any? {
    return ServerApi.deleteLinkedIdentity(false)
}
