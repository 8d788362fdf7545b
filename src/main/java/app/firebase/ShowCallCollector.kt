/*
 * Forwards each emitted VoicemailBean to InAppNtfAgent.showCallNtf, which picks dialog,
 * notification or queue.
 */
package app.firebase

import app.bean.VoicemailBean
import kotlinx.coroutines.flow.FlowCollector

object ShowCallCollector : FlowCollector<VoicemailBean> {
    override suspend fun emit(value: VoicemailBean) {
        InAppNtfAgent.showCallNtf(value)
    }
}
