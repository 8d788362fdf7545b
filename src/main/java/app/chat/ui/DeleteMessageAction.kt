/*
 * Deletes one message when invoked. It drops the message from the activity's list, starts the
 * stored deletion on the IO dispatcher without waiting for it, then refills the input box from the
 * message.
 */
package app.chat.ui

import androidx.lifecycle.lifecycleScope
import app.bean.MessageBean
import com.synerix.talk.now.android.ui.message.MessageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui2.requestFocusAndShow
class DeleteMessageAction(
    val activity: MessageActivity,
    val message: MessageBean,
) : () -> Unit {
    override fun invoke() {
        val list = activity.messages
        list.remove(message)

        activity.lifecycleScope.launch(Dispatchers.IO) {
            message.deleteMessage()
        }

        // 刷新 UI
        activity.adapter?.submitList(list.toList())

        // A null suggestionMsg clears the box; the cursor then moves to the end of the set text.
        activity.binding.etMessage.setText(message.suggestionMsg ?: "")
        activity.binding.etMessage.setSelection(activity.binding.etMessage.text?.length ?: 0)
        activity.binding.etMessage.requestFocusAndShow()
    }

}
