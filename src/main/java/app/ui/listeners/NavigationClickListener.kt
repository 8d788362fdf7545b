/*
 * Handles four callbacks by kind: opening privacy settings from settings, offsetting the retention
 * screen's title by the status bar height, submitting a call-quality rating to analytics, and
 * leaving the spam list. Kinds 1 to 3 have their own branches, and any other kind pops the spam
 * back stack.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import analytics.Analytics
import app.calls.history.SettingFragment
import app.spam.SpamListFragment
import com.synerix.talk.now.android.ui.PrivacySettingsActivity
import com.synerix.talk.now.android.ui.iap.RetentionIapActivityV2
import com.synerix.talk.now.android.ui.number.SimpleNewNumberActivity
import com.synerix.talk.now.android.ui.score.CallQualityActivity
import androidx.fragment.app.FragmentManager

class NavigationClickListener(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            1 -> {
                val ctx = (target as SettingFragment).requireContext()
                ctx.startActivity(Intent(ctx, PrivacySettingsActivity::class.java))
            }
            2 -> {
                val insetsCompat = value as WindowInsetsCompat
                val activity = target as RetentionIapActivityV2
                val bars = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
                val lp = activity.binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
                // Unlike the close-button offsets in the other listeners, no extra dp is added, so
                // the title sits exactly at the status bar's bottom edge.
                lp.topMargin = bars.top
                activity.binding.tvTitle.layoutParams = lp
            }
            3 -> {
                val view = value as View
                val activity = target as CallQualityActivity
                val rating = activity.binding.ratingBar.rating.toString()
                // Uses the same keys as the cancel path in CallQualityClickListener, but with type
                // "submit", and the bundle is built here rather than filled by a callback.
                val params = Bundle().apply {
                    putString("star", rating)
                    putString("type", "submit")
                    putString("owner", activity.owner)
                    putString("uuid", activity.uuid)
                    putString("number", activity.phoneNumber)
                }
                Analytics.logEvent(params, "sn_5_call_quality_action")
                activity.hideTopSheet()
            }
            else -> {
                // POP_BACK_STACK_INCLUSIVE removes the "SpamFilterListFragment" entry as well as
                // everything above it; if no entry has that name, nothing is popped.
                val view = value as View
                (target as SpamListFragment).parentFragmentManager.popBackStack("SpamFilterListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }
}
