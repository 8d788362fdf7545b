/*
 * Feeds VoicemailProvider.readOnlyUpdates into ShowCallCollector, suspending while collection
 * runs.
 */
package app.firebase

import app.voicemail.VoicemailProvider

object InitCallCollector {
    suspend fun collect() {
        VoicemailProvider.readOnlyUpdates.collect(
            ShowCallCollector
        )
    }
}
