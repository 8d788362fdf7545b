/*
 * A single function object that runs one of several UI or ad actions, chosen by kind, on a target
 * whose type each kind assumes. Each cast happens inside its branch, so a kind paired with the
 * wrong target or argument throws ClassCastException only when invoked. FullScreenAdWrapper passes
 * kind 0 with itself, which makes this call its requestAd.
 */
package app.ads2

import analytics.Analytics
import android.content.Intent
import android.view.View
import app.auth2.AuthAddressFragment
import app.calls.history.MessageFragment
import app.contacts.TNNumber
import app.voicemail.VoicemailSettingAgent
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.iap.VerificationIapActivity
import com.synerix.talk.now.android.ui.number.CountryFragment
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity

class UiActionHandler(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as FullScreenAdWrapper).requestAd()
            }

            1 -> {
                val start = target as EmptyNumberActivity
                // Expects a list of numbers; an empty list does nothing.
                p1 as List<TNNumber>

                if (p1.isEmpty()) return

                // Only if at least one number is not expired does the screen move on to
                // HomeActivity, replacing the task when the app asks for it, then finishing this
                // activity; if all are expired it stays open.
                val hasActive = p1.firstOrNull { !it.isExpired() }
                if (hasActive != null) {
                    val intent = Intent(
                        start, HomeActivity::class.java
                    )
                    val app = start.application as? App
                    if (app != null && app.shouldClearTask()) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    start.startActivity(intent)
                    start.finish()
                }
            }

            2 -> {
                WebActivity.WebLauncher.openTermsOfUse((target as AuthAddressFragment).requireContext())
            }

            3 -> {
                val reading = (target as MessageFragment).binding
                // A positive count shows the indicator, while zero or less hides it: 3 shows, 0
                // hides.
                reading.ivMsgIndicator.visibility = (if ((p1 as Int) > 0) View.VISIBLE else View.GONE)
            }

            4 -> {
                Intent((target as VerificationIapActivity), WebActivity::class.java).also {
                    it.putExtra(
                        "extra_web_url", "https://terms.example/android/terms_of_use.html"
                    )
                    it.putExtra(
                        "extra_web_title", target.getString(
                            R.string.settings_terms_of_condition
                        )
                    )
                }.let {
                    target.startActivity(it)
                }
            }

            // Does nothing when the fragment has no activity.
            5 -> {
                (target as CountryFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }

            else -> {
                // Every kind not matched above lands here, negatives and values over 5 included.
                // The event is logged before the greeting is updated from the activity's current
                // values.
                Analytics.logEvent(null, "sn_13_vm_greeting_record_done")

                VoicemailSettingAgent.updateGreeting(
                    (target as EditGreetingActivity).greetingName.value,
                    target.greetingBean,
                    target.liveEvent.value
                )
            }
        }
    }

}
