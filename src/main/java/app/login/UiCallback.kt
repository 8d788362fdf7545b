/*
 * Routes one function-shaped callback to five unrelated screens by an integer code. The codes
 * cover status-bar padding for call history detail, handling a number test response, opening the
 * terms page, loading saved device contacts into the contact list, and the purchase screen's
 * close-button margin. Target and code are fixed at construction, and the result is always Unit.
 */
package app.login

import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthNumFragment
import app.bean.ContactEntity
import app.calls.history.ContactListFragment
import app.contacts.ContactWrapper
import app.contacts.TNContact
import app.logging.Logger2
import app.prefs.AppPrefs
import com.synerix.android.features.server.resp.RespTestMsg
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.CallHistoryDetailActivity
import com.synerix.talk.now.android.ui.NumberTestActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1
import app.util.dpToPx
import androidx.core.view.WindowInsetsCompat

// Shared callback; [type] selects which screen action runs on [target].
class UiCallback(
    val target: Any,
    val type: Int
) : (Any?) -> Any {

    /**
     * Every cast below is unchecked against type, so a target or data of the wrong class for the
     * chosen type throws ClassCastException. Any type outside 1 to 4 takes the final branch.
     */
    override fun invoke(data: Any?): Any {
        when (type) {
            1 -> {
                // Only the status bar's top inset is applied; left, right and bottom padding are
                // set to zero.
                val insets = data as WindowInsetsCompat
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val statusBarInsetsTop = statusBarInsets.top
                (target as CallHistoryDetailActivity).binding.contentLayout.setPadding(
                    0,
                    statusBarInsetsTop,
                    0,
                    0
                )
            }
            2 -> {
                val resp = data as RespTestMsg?
                val activity = target as NumberTestActivity
                // The helper dialog is dismissed only if a fragment with that tag exists.
                // dismissAllowingStateLoss avoids an exception when the activity state is already
                // saved.
                val dialog = activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog")
                if (dialog != null) {
                    activity.lazyNumberHelper
                        .value
                        .dismissAllowingStateLoss()
                }
                // A null response shows the network error. A failed response shows its own
                // message, falling back to the general error when that message is null or blank.
                // Only success refreshes the test state.
                if (resp == null || !resp.isSuccessful) {
                    if (resp == null) {
                        Toast.makeText(
                            activity,
                            R.string.error_message_network_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val message = resp.message
                        Toast.makeText(
                            activity,
                            message.takeUnless {
                                it.isNullOrBlank()
                            } ?: activity.getString(R.string.error_message_general),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    activity.refreshTestState()
                }
            }
            3 -> {
                WebActivity.openTermsOfUse(
                    (target as AuthNumFragment).requireContext()
                )
            }
            4 -> {
                // A null list leaves the fragment untouched; an empty list still replaces
                // deviceContacts with an empty list, so the empty view can show.
                val saved = data as List<ContactEntity>?
                if (saved != null) {
                    val wrappers = ArrayList<ContactWrapper>()
                    val fragment = target as ContactListFragment
                    // A fresh list is assigned before filling, so earlier contacts are dropped
                    // rather than appended to.
                    fragment.deviceContacts = wrappers
                    if (saved.isNotEmpty()) {
                        fragment.deviceContacts.addAll(
                            saved.map { entity ->
                                ContactWrapper(
                                    TNContact(entity),
                                    entity,
                                    12
                                )
                            }
                        )
                        // One extra wrapper with no contact or entity is appended after the
                        // contacts, and only when at least one was saved; three saved entities
                        // give four items.
                        fragment.deviceContacts.add(
                            ContactWrapper(
                                null,
                                null,
                                7
                            )
                        )
                    }
                    // The adapter and empty view are updated only while the device tab is shown;
                    // otherwise the list just waits in deviceContacts.
                    if (fragment.currentTab == "device") {
                        fragment.getAdapter()
                            .submitItems(fragment.deviceContacts)
                        fragment.binding
                            .llNoContact.visibility =
                            if (fragment.deviceContacts.isEmpty()) {
                                0
                            } else {
                                8
                            }
                    }
                }
            }
            else -> {
                val insets = data as WindowInsetsCompat
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val statusBarInsetsTop = statusBarInsets.top
                val binding = (target as LaunchIapActivityV1).binding
                binding.ivClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The top margin is the status bar inset plus dpToPx(8f), keeping the close
                    // button below the status bar.
                    topMargin = statusBarInsetsTop + dpToPx(8f)
                }
            }
        }
        return Unit
    }
}
