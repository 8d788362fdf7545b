/*
 * Returns a JWT for the provider mapped to a phone number, using a stored token when it can and
 * asking ServerApi otherwise. All state is kept in AppPrefs under provider-suffixed keys: the
 * token, its save time, a pending-revoke flag and the last revoke time. An empty string, never
 * null, means no token could be obtained.
 */
package app.server.api

import app.logging.Logger2
import app.prefs.AppPrefs

object AccountJwtProvider {
    suspend fun getProviderJwt(number: String): String {
        val provider = AppPrefs.getNumProvider(number)
        // If no provider is mapped to the number, there is nothing to fetch a token for.
        if (provider.isNullOrBlank()) return ""
        val pendingRevokeJwtKey = "pending_revoke_jwt_$provider"
        val pendingRevokeJwt = AppPrefs.getBoolean(pendingRevokeJwtKey, false)
        if (!pendingRevokeJwt) {
            val numJwtKey = "num_jwt_$provider"
            val numJwtTimestampKey = "num_jwt_timestamp_$provider"
            val oldJwt = AppPrefs.getString(numJwtKey, null)
            val oldJwtTimestamp = AppPrefs.getLong(numJwtTimestampKey)
            // A stored token younger than 20 hours is reused without any network call.
            if (!oldJwt.isNullOrBlank()
                && System.currentTimeMillis() - oldJwtTimestamp < 20L * 3600_000
            ) {
                return oldJwt
            }
            val jwt = ServerApi.generateAccountJwt(provider, false)
            if (jwt != null && jwt.isSuccessful()) {
                val jwtValue = jwt.jwt
                if (!jwtValue.isNullOrBlank()) {
                    AppPrefs.saveJwt(provider, jwtValue)
                    return jwtValue
                }
            }
            // This is the fallback after a failed refresh. A token saved 21 hours ago is still
            // returned, since 21 < 24, but one saved 25 hours ago yields an empty string.
            return if (!oldJwt.isNullOrBlank() &&
                System.currentTimeMillis() - oldJwtTimestamp < 24L * 3600_000
            ) {
                oldJwt
            } else ""
        } else {
            val logger2 = Logger2.forest
            logger2.debug("revoke jwt: $provider")
            val revokeJwtTimestampKey = "revoke_jwt_timestamp_$provider"
            val revokeJwtTimestamp = AppPrefs.getLong(revokeJwtTimestampKey)
            // Revoke attempts are throttled to one per hour per provider. Inside that window,
            // callers get an empty string.
            if (System.currentTimeMillis() - revokeJwtTimestamp < 3600_000) {
                logger2.debug("reach revoke jwt limit: $provider")
                return ""
            }
            val success = ServerApi.revokeAccountJwt(provider, false)
            logger2.warn("revoke jwt success: $success")
            // A null or false result leaves the pending flag set, so the next call tries the
            // revoke again.
            if (success != true) {
                return ""
            }
            AppPrefs.putBoolean(pendingRevokeJwtKey, false)
            AppPrefs.putLong(System.currentTimeMillis(), revokeJwtTimestampKey)
            val jwt = ServerApi.generateAccountJwt(provider, false)
            if (jwt != null && jwt.isSuccessful()) {
                val jwtValue = jwt.jwt
                if (!jwtValue.isNullOrBlank()) {
                    AppPrefs.saveJwt(provider, jwtValue)
                    return jwtValue
                }
            }
            return ""
        }
    }
}
