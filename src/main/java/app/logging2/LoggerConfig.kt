/*
 * Holds logging settings with defaults: logcat and disk output off, 1024 * 1024 * 2 =
 * 2,097,152-byte batch files and a three-day expiry. INSTANCE is a lazily built all-default config
 * whose var fields can still be changed.
 */
package app.logging2

import logging.ExtraInfoProvider
import java.util.concurrent.TimeUnit

data class LoggerConfig(
    val enableLogcat: Boolean = false,
    val enableDiskLog: Boolean = false,

    val userId: String = "",

    var batchFileSize: Long = 1024 * 1024 * 2,
    val expiredTimeMs: Long = TimeUnit.DAYS.toMillis(3),
    var diskLogMinLevel: Int = 5,

    val logUploader: Any? = null,
    val extraInfoProvider: ExtraInfoProvider = ExtraInfoProvider(),
) {
    companion object {
        val INSTANCE by lazy { LoggerConfig() }
    }
}
