/*
 * Another index-dispatched callback in the same style: the constructor index selects one of seven
 * handlers, and each casts target to its own screen type. The handlers open the app's system
 * details page, send an auth step event, mark contacts as loaded, forward dialer clicks, route the
 * voicemail entry by the selected number's state, open a web page from the purchase screen and
 * fill the area list.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.auth2.AuthUiEvent
import app.auth2.WelcomeFragment
import app.calls.history.DialerFragment
import app.calls.history.HomeFragment
import analytics.Analytics
import app.iap.ui.ExpiringNumberIapRouter
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AllowPermissionsActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.contact.SearchContactActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import com.synerix.talk.now.android.ui.number.NumberAreaFragment
import com.synerix.talk.now.android.ui.number.NumberUiEvent
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity
import router.ActivityRouter
import app.history.RegionCode

class MultiClickHandler(private val target: Any, private val index: Int) : (Any?) -> Unit {
    /**
     * The index order differs from the method order below: 4 is voicemail, 5 the web page, and any
     * other value the area list.
     */
    override fun invoke(o: Any?) {
        when (index) {
            0 -> {
                openAppDetailsSettings(o as View)
            }

            1 -> {
                finishAuthIdStep(o as View)
            }

            2 -> {
                onContactsLoaded(o as List<*>?)
            }

            3 -> {
                onDialerClick(o as View)
            }

            4 -> {
                openVoicemail(o as View)
            }

            5 -> {
                openPrivacyPolicy(o as View)
            }

            else -> {
                showAreas(o as List<*>?)
            }
        }
    }

    private fun openAppDetailsSettings(v: View) {
        val activity = target as AllowPermissionsActivity
        // runCatching swallows launch failures, such as no activity handling the settings action.
        runCatching {
            val intent = Intent().apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        }
    }

    private fun finishAuthIdStep(it: View) {
        (target as WelcomeFragment).viewModel.sendAuthEvent(AuthUiEvent.AuthIdStep2Done)
    }

    private fun onContactsLoaded(list: List<*>?) {
        // A null list leaves the flag untouched, while an empty non-null list still counts as
        // loaded.
        if (list != null) {
            (target as SearchContactActivity).contactsLoaded = true
        }
    }

    private fun onDialerClick(v: View) {
        (target as DialerFragment).onViewClick()
    }

    private fun showAreas(list: List<*>?) {
        val fragment = target as NumberAreaFragment
        val binding = fragment.binding
        // filterIsInstance drops elements that are not RegionCode, e.g. three items with one
        // foreign entry give an adapter of two; the loading dialog is dismissed only after the
        // adapter is set.
        binding.recyclerView.adapter = fragment.CountryAdapter(list!!.filterIsInstance<RegionCode>())
        fragment.viewModel.sendNumberEvent(NumberUiEvent.DismissLoadingDialog)
    }

    private fun openPrivacyPolicy(it: View) {
        val activity = target as GeneralIapActivity
        activity.startActivity(Intent(activity, WebActivity::class.java).apply {
            putExtra("extra_web_url", "https://app-site.example/android/privacy_policy.html")
            putExtra("extra_web_title", activity.getString(R.string.note_privacy_policy))
        })
    }

    private fun openVoicemail(v: View) {
        val fragment = target as HomeFragment
        Analytics.log(null, "sn_4_home_voicemail_tap")
        // find returns the first selected card, so if several are selected the earliest one wins.
        val selectedCard = fragment.cards.find { it.selected }
        val selectedNumber = selectedCard?.number
        // Decision order: no selected number goes to ActivityRouter; an expired number with
        // restore set opens the expired-number purchase flow; an expired number without restore
        // only shows a renew toast; any other number opens voicemail settings. The analytics event
        // above is logged in all four cases.
        if (selectedNumber == null) {
            val activity = fragment.requireActivity()
            ActivityRouter.route(activity)
            return
        }
        if (selectedNumber.isExpired) {
            if (selectedNumber.restore) {
                val activity = fragment.requireActivity()
                ExpiringNumberIapRouter.openExpiredIap(selectedNumber, activity)
            } else {
                Toast.makeText(fragment.requireActivity(), R.string.note_renew_for_voicemail, Toast.LENGTH_SHORT).show()
            }
        } else {
            val activity = fragment.requireActivity()
            activity.startActivity(Intent(activity, VoicemailSettingActivity::class.java))
        }
    }

}
