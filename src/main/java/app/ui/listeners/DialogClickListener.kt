/*
 * Dispatches six unrelated UI callbacks by kind: closing the permissions screen, opening the
 * what's-new web page with an analytics event, advancing the auth flow, toggling the home message
 * badge, submitting chosen purposes, and moving from verify-method to the SMS service list. Each
 * branch casts target and argument to what its kind expects. Any kind above 4 takes the last
 * branch.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.auth2.handleAction
import app.auth2.AuthStatusFragment
import app.auth2.AuthUiEvent
import app.auth2.LinkStatus
import app.auth2.LinkedAuthManager
import app.calls.history.HomeFragment
import app.verify.country.SmsServiceListFragment
import app.verify.country.VerifyMethodFragment
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AllowPermissionsActivity
import com.synerix.talk.now.android.ui.HelpCenterActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.number.NumberUiEvent
import com.synerix.talk.now.android.ui.number.PurposeSelectionFragment
import kotlinx.coroutines.launch

class DialogClickListener(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                (value as View)
                (target as AllowPermissionsActivity).finish()
            }
            1 -> {
                (value as View)
                Analytics.logEvent(null, "sn_8_1_helpcenter_newfunc_tap")
                val activity = target as HelpCenterActivity
                activity.startActivity(
                    Intent(activity, WebActivity::class.java).apply {
                        putExtra(
                            "extra_web_url",
                            "https://docs.example/android/android_new_features.html"
                        )
                        putExtra("extra_web_title", activity.getString(R.string.what_s_new))
                    }
                )
            }
            2 -> {
                val fragment = target as AuthStatusFragment
                // With no linked identity yet, the view model gets the step-one-done event; any
                // other link status goes to the fragment's handleAction.
                if (LinkedAuthManager.getLinkIdentityStatus() == LinkStatus.NONE) {
                    fragment.viewModel.value
                        .sendAuthEvent(AuthUiEvent.AuthIdStep1Done)
                } else {
                    fragment.handleAction()
                }
            }
            3 -> {
                // This kind receives an Int count rather than a View.
                val size = value as Int
                val homeFragment = target as HomeFragment
                val binding = homeFragment.binding
                val badge = binding.ivMsgIndicator
                // GONE rather than INVISIBLE, so a zero count frees the badge's space; e.g. 3
                // shows it and 0 hides it.
                badge.visibility = if (size > 0) View.VISIBLE else View.GONE
            }
            4 -> {
                val view = value as View
                val fragment = target as PurposeSelectionFragment
                val selected = fragment.selectedPurposes
                // An empty selection sends nothing, so the click has no effect until at least one
                // purpose is chosen.
                if (selected.isNotEmpty()) {
                    fragment.viewModel
                        .sendNumberEvent(NumberUiEvent.PurposeSelected(selected))
                }
            }
            else -> {
                val view = value as View
                val fragment = target as VerifyMethodFragment
                // Written before the transaction, so the value is already set when the list
                // fragment is created.
                fragment.viewModel.selectedOption =
                    if (fragment.binding.topDivider.isSelected) 1 else 0
                val transaction = fragment.parentFragmentManager.beginTransaction()
                // Enter and exit slide right to left, and the pop pair reverses the direction on
                // back.
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.replace(R.id.fragment_container, SmsServiceListFragment(), "VerifyServiceListFragment")
                // The back-stack entry name matches the tag, so the entry can be popped by that
                // name.
                transaction.addToBackStack("VerifyServiceListFragment")
                // Avoids an exception if the click arrives after state is saved, at the cost that
                // the transaction may be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
