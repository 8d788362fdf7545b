/*
 * Text watcher whose behaviour depends on kind. Kind 0 serves AuthAddressFragment by refreshing
 * its continue button after each edit. Any other kind serves MessageFragment: it swaps an icon as
 * text appears or clears and logs a one-time entry event.
 */
package app.auth2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import analytics.Analytics
import app.calls.history.MessageFragment
import com.synerix.talk.now.android.R

class AuthTextWatcher(private val owner: Fragment, private val kind: Int) : TextWatcher {

    /**
     * No action for either kind; the empty branches only satisfy the interface.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {}
            else -> {
                // A null sequence counts as empty, so the plus icon is shown.
                val isEmpty = TextUtils.isEmpty(s?.toString())
                (owner as MessageFragment).binding.thirdIcon.setImageResource(
                    if (!isEmpty) R.drawable.ic_edit_content else R.drawable.ic_plus_add
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                (owner as AuthAddressFragment).updateContinueButton()
            }
            else -> {
                val target = owner as MessageFragment
                // sendPending gates the event, so it is logged on the first non-empty text and not
                // again while the flag stays true.
                if (!target.sendPending && !s?.toString().isNullOrEmpty()) {
                    target.sendPending = true
                    Analytics.track(null, "sn_7_text_content_enter")
                }
            }
        }
    }
}
