/*
 * Forwards each emitted MessageBean to InAppNtfAgent.showMessageNtf, which picks dialog,
 * notification or queue.
 */
package app.firebase

import app.bean.MessageBean
import kotlinx.coroutines.flow.FlowCollector

object ShowMessageCollector : FlowCollector<MessageBean> {
    override suspend fun emit(value: MessageBean) {
        InAppNtfAgent.showMessageNtf(value)
    }
}
