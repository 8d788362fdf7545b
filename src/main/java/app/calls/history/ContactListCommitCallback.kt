package app.calls.history

/**
 * Runs once the contact list has been cleared for a tab switch: kind 0 fills it with the device
 * contacts, any other kind with the app contacts, and scrolls back to the top.
 */
class ContactListCommitCallback(private val fragment: ContactListFragment, private val kind: Int) : Runnable {
    override fun run() {
        val contacts = if (kind == 0) fragment.deviceContacts else fragment.appContacts
        fragment.adapter.submitList(contacts.toMutableList()) {
            fragment.binding.itemList.scrollToPosition(0)
        }
    }
}
