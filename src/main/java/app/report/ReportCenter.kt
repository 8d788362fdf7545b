package app.report

/**
 * Holds the report session of this process; the feedback mail names its id.
 */
class ReportCenter private constructor() {
    var session: Any? = null

    companion object {
        private val instance = ReportCenter()

        @JvmStatic
        fun getInstance() = instance
    }
}
