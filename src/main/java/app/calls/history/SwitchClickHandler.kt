/*
 * Handles a click by kind. Kind 0 deletes the wrapper's contactBean through ContactsAgent when the
 * TNContact is of type "app" and ignores other types. Any other kind resends the message at the
 * image holder's adapter position through resendListener.
 */
package app.calls.history

import app.chat.ui.MessageAdapter
import app.contact.ContactsAgent
import app.contacts.ContactWrapper
import app.contacts.TNContact
class SwitchClickHandler(private val kind: Int, private val target: Any, private val extra: Any) :
    (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                if ((target as TNContact).contactType == "app") {
                    val contactWrapper = extra as ContactWrapper
                    ContactsAgent.deleteAppContact(contactWrapper.contactBean)
                }
                return Unit
            }

            else -> {
                val adapter = target as MessageAdapter
                val message = adapter.currentList
                    .getOrNull((extra as MessageAdapter.ImageReceiveHolder).bindingAdapterPosition)
                if (message != null) {
                    adapter.resendListener?.invoke(message)
                }
                return Unit
            }
        }
    }
}
