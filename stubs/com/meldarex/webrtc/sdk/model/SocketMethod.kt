// Stand-in for com.meldarex.webrtc.sdk.model.SocketMethod (the calling SDK is not served by Maven Central here).
package com.meldarex.webrtc.sdk.model

enum class SocketMethod(val methodName: String) {
    CLIENT_READY("meldarex_rtc.clientReady"),
    PING("meldarex_rtc.ping"),
    INVITE("verto.invite"),
    RINGING("meldarex_rtc.ringing"),
    ANSWER("verto.answer"),
    BYE("verto.bye"),
}
