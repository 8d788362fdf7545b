package app.contactdetail

import android.view.View
import app.measurement2.DialHelper
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity

/**
 * Calls the contact's number from the user's own number (the dialer's rules pick which one).
 */
class CallContactListener(
    private val activity: ContactDetailActivity,
    private val contactNumber: TNContactNumber
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(DialHelper) {
            activity.startDial(contactNumber.number, null)
        }
    }
}
