/*
 * Dispatches navigation callbacks by the integer type fixed at construction, casting target to the
 * screen each type expects. Types 0 to 5 open identity auth, push the FAQ back button below the
 * status bar, open the terms of use, show the number editor, open the time period editor and run
 * back navigation. Any other type opens contact details for the voicemail caller. Every branch
 * returns Unit, and a target that does not match its type throws at the cast.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import app.auth2.AuthTermsFragment
import app.calls.history.HomeFragment
import app.contact.ContactsAgent
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.EditTimePeriodActivity
import com.synerix.talk.now.android.ui.FaqTermsActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.iap.FinalIapActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity
import app.util.dpToPx
import androidx.core.view.WindowInsetsCompat

class NavigationActionHandler(val target: Any, val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val x = AccountActivity.DEFAULT_MODE
                val that = target as AccountActivity
                val authIdentityIntent = Intent(that, AuthUserActivity::class.java)
                // AUTH_IDENTITY is sent under AUTH_ACTION; the account branch in UiActionHandler
                // opens the same activity with AUTH_ADDR_INFO instead.
                authIdentityIntent.putExtra("AUTH_ACTION", "AUTH_IDENTITY")
                that.startActivity(authIdentityIntent)
            }

            1 -> {
                val inset = (value as WindowInsetsCompat).getInsets(WindowInsetsCompat.Type.statusBars())
                val initialPage = FaqTermsActivity.INITIAL_PAGE
                val that = target as FaqTermsActivity
                val topMargin = that.binding.ivBack
                val layoutParams = topMargin.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Here value must be WindowInsetsCompat; with 24 px for 8 dp and a 63 px status
                // bar inset, the back button's top margin becomes 87 px.
                layoutParams.topMargin = dpToPx(8.0f) + inset.top
                topMargin.setLayoutParams(layoutParams)
            }

            2 -> {
                val defaultInt = WebActivity.DEFAULT_INT
                val context: Context = (target as AuthTermsFragment).requireContext()
                WebActivity.openTermsOfUse(context)
            }

            3 -> {
                val requestNone = NewContactActivity.REQUEST_NONE
                val that = target as NewContactActivity
                that.showNumberEditor(null)
            }

            4 -> {
                val context: Context = (target as HomeFragment).requireActivity()
                context.startActivity(Intent(context, EditTimePeriodActivity::class.java))
            }

            5 -> {
                val startIndex = FinalIapActivity.START_INDEX
                val that = target as FinalIapActivity
                // Going through the back dispatcher lets any registered back callbacks run, as
                // with the system back gesture.
                that.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val constant = VoicemailListActivity.DEFAULT_MODE
                val activity = target as VoicemailListActivity
                val contact = ContactsAgent.findContactByNumber(activity.callerNumber)
                val detailIntent = Intent(activity, ContactDetailActivity::class.java)
                // Contact type and id are added only when a contact matches the caller number, but
                // caller_number is always added, so the detail screen gets the number either way.
                if (contact != null) {
                    detailIntent.putExtra("contact_type", contact.type)
                    detailIntent.putExtra("contact_id", contact.id)
                }
                detailIntent.putExtra("caller_number", activity.callerNumber)
                activity.startActivity(detailIntent)
            }
        }
        return Unit
    }
}
