/*
 * Sends a text from the number-select screen: it clears the input, creates a TEXT conversation
 * from the user's selected number to the fragment's recipient, then logs the send.
 */
package app.calls.history

import android.os.Bundle
import app.bean.MessageType
import app.user.UserInfoAgent
import analytics.Analytics

class SendTextAction(
    private val fragment: NumberSelectFragment,
    private val text: String,
) : () -> Unit {

    override fun invoke() {
        val binding = fragment.binding
        binding.inputText.text?.clear()
        // The input is already cleared when this early return fires, so with no selected number
        // the text is neither sent nor logged.
        val selectedNumber = UserInfoAgent.getSelectedNumber() ?: return
        val recipientNumber = fragment.recipientNumber
        fragment.createConversation(MessageType.TEXT, selectedNumber, recipientNumber, text, null)
        val bundle = Bundle()
        bundle.putString("type", "text")
        val logEventKey = "sn_7_text_send_click_succ"
        Analytics.logEvent(bundle, logEventKey)
    }
}
