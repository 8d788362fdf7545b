// Stand-in for com.meldarex.webrtc.sdk.model.CustomHeaders (the calling SDK is not served by Maven Central here).
package com.meldarex.webrtc.sdk.model

data class CustomHeaders(val name: String, val value: String)
