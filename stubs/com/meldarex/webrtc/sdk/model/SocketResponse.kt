// Stand-in for com.meldarex.webrtc.sdk.model.SocketResponse (the calling SDK is not served by Maven Central here).
package com.meldarex.webrtc.sdk.model

enum class SocketStatus { ESTABLISHED, MESSAGERECEIVED, ERROR, LOADING, DISCONNECT }

data class SocketResponse<out T>(val status: SocketStatus, val data: T? = null, val errorMessage: String? = null)
