package app.report

/**
 * Keys of the errors already reported in this process, so each is reported once.
 */
object ErrorReportCache {
    val reportedKeys = mutableSetOf<String>()
}
