/*
 * Copies the long-pressed contact number to the clipboard through DialHelper, under the label
 * "phone num", and confirms the copy with a toast.
 */
package app.contactdetail

import android.view.View
import app.measurement2.DialHelper
import app.toast.ToastHelper
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity

/**
 * A long press on a number row copies the number.
 */
class ContactLongClickListener(
    private val activity: ContactDetailActivity,
    private val contactNumber: TNContactNumber
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        DialHelper.copyToClipboard(activity, "phone num", contactNumber.number)
        ToastHelper.show(activity, activity.getString(R.string.phone_number_copied))
        // Returning true consumes the long press, so no ordinary click is performed after it.
        return true
    }
}
