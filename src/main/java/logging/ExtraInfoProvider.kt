package logging

/**
 * Extra fields for each log entry; LoggerConfig's default adds none.
 */
open class ExtraInfoProvider
