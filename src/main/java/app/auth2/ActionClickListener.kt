/*
 * Routes one click callback to one of five screen actions by kind, casting target to the screen
 * type that kind expects. Pairing a kind with a target of another type throws ClassCastException
 * at click time, not at construction. Kinds 0 to 2 act through the target's view model, dialog or
 * binding, while kind 3 and the default start or finish an activity.
 */
package app.auth2

import android.content.Intent
import analytics.Analytics
import app.calls.history.MessageFragment
import app.format.FormatUtils
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.contact.FirstNameDialogFragment
import com.synerix.talk.now.android.ui.iap.VerificationIapActivity
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity

// Handlers of several screens in one class; kind selects which one runs.
class ActionClickListener(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        // Any kind other than 0 to 3, including negatives, falls to the else branch.
        when (kind) {
            0 -> {
                (target as AuthAddressFragment).viewModel.sendAuthEvent(AuthUiEvent.SkipAuthAddr)
            }
            1 -> {
                (target as FirstNameDialogFragment).dismissAllowingStateLoss()
            }
            2 -> {
                // Shadows the field so the branch can reach the binding of the cast fragment.
                val target = target as MessageFragment
                target.filterContacts(
                    FormatUtils.extractDigits(
                        target.binding.secondInput.text.toString()
                    )
                )
            }
            3 -> {
                // Opens the privacy policy page
                val context = target as VerificationIapActivity
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("extra_web_url", "https://policy.example/android/privacy_policy.html")
                // The title is looked up from a string resource on the activity context.
                intent.putExtra("extra_web_title", context.getString(2131886801))
                context.startActivity(intent)
            }
            else -> {
                // The cancel event is tracked before the activity finishes.
                Analytics.track(null, "sn_13_vm_greeting_record_cancel")
                (target as EditGreetingActivity).finish()
            }
        }
    }
}
