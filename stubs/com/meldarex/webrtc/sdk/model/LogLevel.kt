// Stand-in for com.meldarex.webrtc.sdk.model.LogLevel (the calling SDK is not served by Maven Central here).
package com.meldarex.webrtc.sdk.model

import android.util.Log

enum class LogLevel(val priority: Int?) {
    NONE(null),
    VERTO(null),
    ERROR(Log.ERROR),
    DEBUG(Log.DEBUG),
    WARNING(Log.WARN),
    INFO(Log.INFO),
    ALL(null),
}
