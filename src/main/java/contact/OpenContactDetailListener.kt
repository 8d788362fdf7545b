/*
 * A click handler that opens the contact detail screen for the captured contact, sending its type
 * and id as extras; it ignores the clicked view.
 */
package contact

import android.content.Intent
import android.view.View
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import com.synerix.talk.now.android.ui.contact.SearchContactActivity
import app.contacts.TNContact

class OpenContactDetailListener(
    val activity: SearchContactActivity,
    val contact: TNContact
) : (View) -> Unit {
    override fun invoke(input: View) {
        activity.startActivity(Intent(activity, ContactDetailActivity::class.java).also {
            it.putExtra("contact_type", contact.contactType)
            it.putExtra("contact_id", contact.id)
        })
    }
}
