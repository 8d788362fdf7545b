/*
 * A session wrapping an Info object that holds only its id.
 */
package app.report.session

class ReportSession(val info: Info) {
    class Info(val id: String)
}
