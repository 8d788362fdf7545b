/*
 * A click handler that opens the new-contact screen's editor for the one number captured at
 * construction.
 */
package contact

import android.view.View
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.ui.contact.NewContactActivity

class ContactNumberClickListener(
    val activity: NewContactActivity,
    val contactNumber: TNContactNumber
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.showNumberEditor(contactNumber)
    }

}
