/*
 * Forwards each emitted SupportMessage to InAppNtfAgent.showTextNtf for display or queueing.
 */
package app.firebase

import kotlinx.coroutines.flow.FlowCollector

object ShowTextCollector : FlowCollector<SupportMessage> {
    override suspend fun emit(value: SupportMessage) {
        InAppNtfAgent.showTextNtf(value)
    }
}
