/*
 * Copies the long-pressed home-list row's number to the clipboard and then shows a toast. It
 * returns true, consuming the long press, only when a wrapper and number exist for the row;
 * otherwise false leaves the event unhandled.
 */
package app.calls.history

import android.view.View
import app.contacts.TNNumber
import app.measurement2.DialHelper
import app.toast.ToastHelper
class PhoneNumberLongClick internal constructor(
    private val holder: HomeFragment.ContactAdapter.ContactViewHolder,
    private val adapter: HomeFragment.ContactAdapter,
    private val fragment: HomeFragment
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val wrapper = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        if (wrapper != null) {
            val number: TNNumber? = wrapper.number
            if (number != null) {
                // Each step checks activity on its own, so a detached fragment skips the copy and
                // the toast but still returns true.
                val activity = fragment.activity
                if (activity != null) {
                    DialHelper.copyToClipboard(activity, "phone number", number.number)
                }
                val activity2 = fragment.activity
                if (activity2 != null) {
                    val string = fragment.getString(2131886533)
                    ToastHelper.show(activity2, string)
                }
                return true
            }
            return false
        }
        return false
    }
}
