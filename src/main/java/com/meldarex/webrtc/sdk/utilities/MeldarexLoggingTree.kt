/*
 * Filters Timber log calls by a LogLevel fixed at construction, and passes the calls it admits on
 * to Timber's debug output.
 */
package com.meldarex.webrtc.sdk.utilities

import com.meldarex.webrtc.sdk.model.LogLevel

import timber.log.Timber

class MeldarexLoggingTree(logLevel: LogLevel) : Timber.DebugTree() {
    private val projectLogLevel: LogLevel = logLevel

    override fun log(priority: Int, tag: String?, message: String, exception: Throwable?) {
        when (this.projectLogLevel) {
            LogLevel.NONE -> {}
            LogLevel.VERTO -> if (tag == "VERTO") super.log(priority, tag, message, exception)
            // This is an equality test, not a threshold. With ERROR set, only calls at exactly
            // ERROR's priority get through, so warnings are dropped too. VERTO instead matches on
            // the tag alone, at any priority.
            LogLevel.ERROR -> if (priority == LogLevel.ERROR.priority) super.log(priority, tag, message, exception)
            LogLevel.DEBUG -> if (priority == LogLevel.DEBUG.priority) super.log(priority, tag, message, exception)
            LogLevel.WARNING -> if (priority == LogLevel.WARNING.priority) super.log(priority, tag, message, exception)
            LogLevel.INFO -> if (priority == LogLevel.INFO.priority) super.log(priority, tag, message, exception)
            LogLevel.ALL -> super.log(priority, tag, message, exception)
        }
    }

}
