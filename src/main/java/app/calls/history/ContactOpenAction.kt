/*
 * Runs an action chosen by kind. Kind 0 opens NewContactActivity with the wrapper's contactBean.
 * Any other kind sends a CancelNumber home event from a NumberBottomSheet, then cancels the number
 * in a coroutine.
 */
package app.calls.history

import android.content.Intent
import androidx.fragment.app.Fragment
import app.contacts.ContactWrapper
import app.contacts.TNNumber
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.home.HomeEvent

class ContactOpenAction(
    private val owner: Fragment,
    private val item: Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // The casts below throw ClassCastException unless owner and item match the kind:
        // ContactListFragment with ContactWrapper for 0, NumberBottomSheet with TNNumber
        // otherwise.
        when (kind) {
            0 -> {
                val activity = (owner as ContactListFragment).activity
                if (activity != null) {
                    val intent =
                        Intent(activity, NewContactActivity::class.java)
                    intent.putExtra("contact_bean", (item as ContactWrapper).contactBean)
                    activity.startActivity(intent)
                }
                return Unit
            }

            else -> {
                val fragment = owner as NumberBottomSheet
                fragment.viewModel.sendHomeEvent(HomeEvent.CancelNumber)
                // The event is sent before the work starts. The work runs on Dispatchers.IO in the
                // view lifecycle scope, so it is cancelled when the sheet's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    cancelNumberCoroutine(
                        (item as TNNumber),
                        fragment
                    )
                }
                return Unit
            }
        }
    }
}
