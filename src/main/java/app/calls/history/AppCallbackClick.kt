/*
 * Handles a tap on a contact row. For a contact of type "app" it stores a ContactOpenAction of
 * kind 0 on the holder. Every tap then closes the fragment's opened rows.
 */
package app.calls.history

import app.contacts.ContactWrapper
import app.contacts.TNContact
class AppCallbackClick internal constructor(
    private val contact: TNContact,
    private val holder: ContactListFragment.ContactAdapter.ContactViewHolder,
    private val fragment: ContactListFragment,
    private val item: ContactWrapper
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        if (contact.contactType == "app") {
            // Remember the open action; run it right away if the swipe menu is open
            holder.contactItem = ContactOpenAction(fragment, item, 0)
            if (holder.binding.swipeLayout.isOpened) {
                holder.contactItem?.invoke()
                // Clearing the field after running it makes the action fire only once; when the
                // layout is not opened, the action stays on the holder.
                holder.contactItem = null
            }
        }
        ContactListFragment.closeOpenedItems(fragment)
        return Unit
    }
}
