package app.user

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Launch waits until the numbers, the credit and the unused-receipt check have come back, or
 * until the time is up, and then goes on.
 */
object LaunchAgent {

    val userInfoFlow = MutableStateFlow(false)

    suspend fun awaitUserInfo(timeoutMillis: Long, onReady: () -> Any?) {
        withTimeoutOrNull(timeoutMillis) {
            combine(ContactEvent.numbersLoaded, ContactEvent.creditLoaded, userInfoFlow) { userReady, settingsReady, launchReady ->
                userReady && settingsReady && launchReady
            }.first { it }
        }
        onReady()
    }
}
