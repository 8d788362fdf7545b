/*
 * Feeds VerifyAgent2.otpEventsState into ShowVoicemailCollector, suspending while collection runs.
 */
package app.firebase

import verify2.VerifyAgent2

object InitVoicemailCollector {
    suspend fun collect() {
        VerifyAgent2.otpEventsState.collect(
            ShowVoicemailCollector
        )
    }
}
