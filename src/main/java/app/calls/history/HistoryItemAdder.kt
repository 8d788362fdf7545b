/*
 * Callback that wraps each CallHistory in a HistoryWrapper, with 6 as the second argument, and
 * appends it to voicemailItems. The string argument is ignored.
 */
package app.calls.history

import app.history.CallHistory
import app.history.HistoryWrapper

class HistoryItemAdder(private val fragment: HistoryFragment) : Function2<String, CallHistory, Unit> {
    override fun invoke(contactContent: String, history: CallHistory) {
        fragment.voicemailItems.add(HistoryWrapper(history, 6))
    }
}
