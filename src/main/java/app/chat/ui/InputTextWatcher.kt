/*
 * Swaps the send button icon as the user types: the microphone for empty input, the send icon once
 * text appears.
 */
package app.chat.ui

import android.text.Editable
import android.text.TextWatcher
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.message.MessageActivity

internal class InputTextWatcher(private val activity: MessageActivity) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Whitespace-only text counts as empty, so spaces alone keep the microphone.
        if (s == null || s.isBlank()) {
            activity.binding.clearIcon.setImageResource(R.drawable.ic_mic_24)
        } else {
            activity.binding.clearIcon.setImageResource(R.drawable.ic_send_24)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
