// Stand-in for the received verto messages of com.meldarex.webrtc.sdk.verto.receive (the calling SDK is not served by Maven Central here).
package com.meldarex.webrtc.sdk.verto.receive

import com.meldarex.webrtc.sdk.model.CustomHeaders
import java.util.UUID

data class ReceivedMessageBody(val method: String, val result: ReceivedResult?)

abstract class ReceivedResult

data class RingingResponse(val callId: UUID) : ReceivedResult()

data class AnswerResponse(val callId: UUID) : ReceivedResult()

data class InviteResponse(
    val callId: UUID,
    val callerIdName: String,
    val callerIdNumber: String,
    val customHeaders: List<CustomHeaders>,
) : ReceivedResult()

data class ByeResponse(val callId: UUID) : ReceivedResult()
