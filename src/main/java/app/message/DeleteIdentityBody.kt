package app.message

import app.calls.history.MessageFragment

/**
 * Runs once a typed text passes the compose tab's send checks: sends it from the selected number
 * to the recipient the checks resolved.
 */
class DeleteIdentityBody(private val fragment: MessageFragment, private val text: String) : () -> Unit {
    override fun invoke() {
        fragment.sendCheckedText(text)
    }
}
