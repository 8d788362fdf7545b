/*
 * Holds one call's parties, type, provider, headers and timestamps; callId, startTimestamp and
 * endTimestamp are var so they can be set after creation.
 */
package app.call

import java.util.UUID

/**
 * callTimestamp defaults to construction time in epoch milliseconds; startTimestamp and
 * endTimestamp stay 0 until assigned.
 */
data class OngoingCall(
    var callId: UUID? = null,
    val callerName: String? = null,
    val callerNumber: String? = null,
    val calleeName: String? = null,
    val calleeNumber: String? = null,
    val callTimestamp: Long = System.currentTimeMillis(),
    var startTimestamp: Long = 0,
    var endTimestamp: Long = 0,
    val callType: String? = null,
    val provider: String? = null,
    val customHeaders: Map<String, String>? = null
) {
    // Copies the call, giving the copy its own instance of the custom headers map
    fun copy(): OngoingCall {
        // Passing callTimestamp keeps the source's value, so a call built at 1000 ms and copied at
        // 5000 ms still reads 1000; null headers stay null.
        return OngoingCall(
            callId = callId,
            callerName = callerName,
            callerNumber = callerNumber,
            calleeName = calleeName,
            calleeNumber = calleeNumber,
            callTimestamp = callTimestamp,
            startTimestamp = startTimestamp,
            endTimestamp = endTimestamp,
            callType = callType,
            provider = provider,
            customHeaders = customHeaders?.let { LinkedHashMap(it) })
    }
}
