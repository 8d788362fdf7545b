/*
 * Maps kind to a click action on a specific host type. The actions open the terms web page from
 * the FAQ or the final purchase screen, skip the anti-scam policy step in the auth flow, open the
 * contact name editor, or show the home number sheet.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.auth2.AuthTermsFragment
import app.auth2.AuthUiEvent
import app.calls.history.HomeFragment
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.FaqTermsActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.iap.FinalIapActivity

class FooterLinkClickListener(
    val target: Any,
    val kind: Int
) : (View) -> Any {
    /**
     * Returns Unit for every kind; a target that does not match its kind throws ClassCastException
     * at the cast.
     */
    override fun invoke(view: View): Any {
        when (kind) {
            0 -> {
                val activity = target as FaqTermsActivity
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("extra_web_url", "https://app-legal.example/android/terms_of_use.html")
                intent.putExtra("extra_web_title", activity.getString(R.string.web_terms_of_use))
                activity.startActivity(intent)
            }
            1 -> {
                val fragment = target as AuthTermsFragment
                // Only posts the skip event; the view model decides what the auth flow does next.
                fragment.viewModel.sendEvent(AuthUiEvent.SkipAuthAntiScamPolicy)
            }
            2 -> {
                val activity = target as NewContactActivity
                activity.showNameEditor()
            }
            3 -> {
                val fragment = target as HomeFragment
                fragment.showNumberBottomSheet()
            }
            else -> {
                // Any kind outside 0 to 3 expects a FinalIapActivity and builds the same intent as
                // kind 0.
                val activity = target as FinalIapActivity
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("extra_web_url", "https://app-legal.example/android/terms_of_use.html")
                intent.putExtra("extra_web_title", activity.getString(R.string.web_terms_of_use))
                activity.startActivity(intent)
            }
        }
        return Unit
    }
}
