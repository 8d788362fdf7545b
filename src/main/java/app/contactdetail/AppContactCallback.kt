package app.contactdetail

import app.bean.ContactEntity
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity

/**
 * Rebinds the detail screen from each emission of the app contacts; the screen closes once the
 * contact is no longer in the list.
 */
class AppContactCallback(
    private val activity: ContactDetailActivity,
    private val contactId: Long
) : (List<ContactEntity>?) -> Unit {
    override fun invoke(contacts: List<ContactEntity>?) {
        activity.bindContact(contacts, contactId)
    }
}
