/*
 * Feeds MessageProviderImpl.messageEvents into ShowMessageCollector, suspending while collection
 * runs.
 */
package app.firebase

import app.callhistory.MessageProviderImpl

object InitMessageCollector {
    suspend fun collect() {
        MessageProviderImpl.messageEvents
            .collect(ShowMessageCollector)
    }
}
