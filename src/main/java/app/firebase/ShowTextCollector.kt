package app.firebase

import kotlinx.coroutines.flow.FlowCollector

object ShowTextCollector : FlowCollector<TextBean> {
    /**
     * Runs in the collecting coroutine, which must be the main thread because a dialog may be
     * shown.
     */
    override suspend fun emit(value: TextBean) {
        InAppNtfAgent.showTextNtf(value)
    }
}
