package chat

import com.synerix.talk.now.android.ui.message.MessageActivity

/**
 * A tap on a message row: closes the keyboard.
 */
class ImageActionListener(private val activity: MessageActivity) : () -> Unit {
    override fun invoke() {
        activity.hideKeyboard()
    }
}
