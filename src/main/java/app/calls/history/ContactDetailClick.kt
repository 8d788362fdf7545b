/*
 * Opens ContactDetailActivity for a tapped contact row, passing the contact's type and id as
 * extras, and then closes the fragment's opened rows.
 */
package app.calls.history

import android.content.Intent
import app.contacts.TNContact
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity

class ContactDetailClick internal constructor(
    private val holder: ContactListFragment.ContactAdapter.ContactViewHolder,
    private val fragment: ContactListFragment,
    private val contact: TNContact
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        // The detail screen opens only while the swipe layout reports closed. Otherwise the click
        // only closes rows.
        if (holder.binding.swipeLayout.isClosed) {
            // activity is null while the fragment is detached; then no screen starts, but the rows
            // are still closed below.
            val activity = fragment.activity
            if (activity != null) {
                val intent = Intent(activity, ContactDetailActivity::class.java)
                intent.putExtra("contact_type", contact.contactType)
                intent.putExtra("contact_id", contact.id)
                activity.startActivity(intent)
            }
        }
        ContactListFragment.closeOpenedItems(fragment)
        return Unit
    }
}
