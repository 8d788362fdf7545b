/*
 * Scrolls the message list to its last item, but only when shouldScroll is set and the activity's
 * messages are not empty.
 */
package app.chat.ui

import com.synerix.talk.now.android.ui.message.MessageActivity

class ScrollToLastRunnable(val activity: MessageActivity, val shouldScroll: Boolean) : Runnable {
    override fun run() {
        val list = activity.messages
        if (list.isNotEmpty() && shouldScroll) {
            activity.binding.resultList.scrollToPosition(list.size - 1)
        }
    }
}
