/*
 * A function object that runs one of three unrelated actions, chosen by kind, and casts its target
 * and argument to the types that branch needs. Kind 0 reads the argument as window insets and
 * moves the search screen's menu icon below the status bar. Kind 1 opens the new-contact screen
 * with the dialer's current digits filled in. Any other kind opens a web screen that shows the
 * user agreement from the purchase screen. If the target or argument does not match the kind, the
 * cast throws a ClassCastException.
 */
package contact

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.contact.SearchContactActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import app.calls.history.DialerFragment
import app.util.dpToPx
// kind selects the action to run; target is the screen that owns it
class ContactActionListener(
    val target: Any,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(insets: Any) {
        when (kind) {
            0 -> {
                val insets2 = insets as WindowInsetsCompat
                val statusBars = insets2.getInsets(WindowInsetsCompat.Type.statusBars())
                val activity = target as SearchContactActivity
                val binder = activity.binding
                binder.ivMenu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The margin is the status bar height plus 8 dp converted to pixels, so the
                    // icon always keeps that fixed gap below the bar.
                    topMargin = statusBars.top + dpToPx(8.0f)
                }
            }
            1 -> {
                val activity = target as DialerFragment
                val context = activity.requireContext()
                context.startActivity(Intent(context, NewContactActivity::class.java).also {
                    it.putExtra("contact_number", activity.getDialDigits())
                })
            }
            else -> {
                val context = target as GeneralIapActivity
                context.startActivity(Intent(context, WebActivity::class.java).also {
                    it.putExtra("extra_web_url", "https://legal-pages.example/android/terms_of_use.html")
                    it.putExtra("extra_web_title", context.getString(R.string.txt_user_agreement))
                })
            }
        }
    }
}
