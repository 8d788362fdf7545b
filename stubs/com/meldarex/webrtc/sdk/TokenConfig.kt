// Stand-in for com.meldarex.webrtc.sdk.TokenConfig (the calling SDK is not served by Maven Central here).
package com.meldarex.webrtc.sdk

import com.meldarex.webrtc.sdk.model.LogLevel

data class TokenConfig(
    val sipToken: String,
    val sipCallerIDName: String?,
    val sipCallerIDNumber: String?,
    val fcmToken: String?,
    val ringtone: Any?,
    val ringBackTone: Int?,
    val logLevel: LogLevel = LogLevel.NONE,
)
