/*
 * Feeds UserSupportAgent.supportMessageState into ShowTextCollector, suspending while collection
 * runs.
 */
package app.firebase

import app.numbers.preload.UserSupportAgent

object InitTextCollector {
    suspend fun collect() {
        UserSupportAgent.supportMessageState.collect(
            ShowTextCollector
        )
    }
}
