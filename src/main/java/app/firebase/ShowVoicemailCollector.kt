/*
 * Forwards each emitted VerifyNumberBean to InAppNtfAgent.showVoicemailNtf, which picks dialog,
 * notification, queue or drop.
 */
package app.firebase

import app.bean.VerifyNumberBean
import kotlinx.coroutines.flow.FlowCollector

object ShowVoicemailCollector : FlowCollector<VerifyNumberBean> {
    override suspend fun emit(value: VerifyNumberBean) {
        InAppNtfAgent.showVoicemailNtf(value)
    }
}
