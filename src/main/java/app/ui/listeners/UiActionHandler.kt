/*
 * Dispatches UI callbacks by the integer type fixed at construction, casting target to the screen
 * each type expects. Types 0 to 5 open address auth, open the reward screen, close the contact
 * editor, log a tap and open spam detection, push the close button below the status bar and open a
 * FAQ web page. Any other type dials the voicemail caller. Every branch returns Unit.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import app.bean.ContactEntity
import app.calls.history.HomeFragment
import app.contact.ContactsAgent
import app.measurement2.DialHelper
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.ad.RewardNumActivity
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.iap.FinalIapActivity
import com.synerix.talk.now.android.ui.spam.SpamDetectorActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity
import app.util.dpToPx
import androidx.core.view.WindowInsetsCompat

class UiActionHandler(val target: Any, val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val x = AccountActivity.DEFAULT_MODE
                val that = target as AccountActivity
                val authAddrIntent = Intent(that, AuthUserActivity::class.java)
                // This opens the same AuthUserActivity as the identity branch in
                // NavigationActionHandler; only the AUTH_ADDR_INFO action differs.
                authAddrIntent.putExtra("AUTH_ACTION", "AUTH_ADDR_INFO")
                that.startActivity(authAddrIntent)
            }

            1 -> {
                val that = target as EmptyNumberActivity
                that.startActivity(Intent(that, RewardNumActivity::class.java))
            }

            2 -> {
                val requestNone = NewContactActivity.REQUEST_NONE
                val that = target as NewContactActivity
                // When addNewContact is false, the original contact is deleted through
                // ContactsAgent; when it is true, nothing is deleted. The screen finishes in both
                // cases.
                if (!that.addNewContact) {
                    val contact: ContactEntity? = that.originContactBean
                    ContactsAgent.deleteAppContact(contact)
                }
                that.finish()
            }

            3 -> {
                // The event is logged before requireActivity, so it is recorded even if that call
                // throws because the fragment is detached.
                Analytics.logEvent(null, "sn_4_home_spamdetector_tap")
                val context: Context = (target as HomeFragment).requireActivity()
                context.startActivity(Intent(context, SpamDetectorActivity::class.java))
            }

            4 -> {
                val inset = (value as WindowInsetsCompat).getInsets(WindowInsetsCompat.Type.statusBars())
                val startIndex = FinalIapActivity.START_INDEX
                val that = target as FinalIapActivity
                val topMargin = that.binding.ivClose
                val layoutParams = topMargin.getLayoutParams() as ViewGroup.MarginLayoutParams
                // This uses the status bar inset from value in the same way as the back-button
                // branches, but it moves ivClose: 8 dp plus the inset top.
                layoutParams.topMargin = dpToPx(8.0f) + inset.top
                topMargin.setLayoutParams(layoutParams)
            }

            5 -> {
                // Here value is the clicked View, and its context starts the activity; the page
                // title is read from target, which must be a Context.
                val view = value as View
                val intent = Intent(view.context, WebActivity::class.java)
                intent.putExtra("extra_web_url", "https://app.example/verificationCode/verification_service_faq.html")
                intent.putExtra("extra_web_title", (target as Context).getString(R.string.sign_me_up_iap_terms))
                view.context.startActivity(intent)
            }

            else -> {
                val constant = VoicemailListActivity.DEFAULT_MODE
                val activity = target as VoicemailListActivity
                // Dials the voicemail caller's number through the activity's provider.
                DialHelper.startDial(activity, activity.callerNumber, activity.provider)
            }
        }
        return Unit
    }
}
