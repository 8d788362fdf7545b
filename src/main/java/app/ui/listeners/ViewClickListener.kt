/*
 * Handles seven callbacks by kind: dismissing a dialog, offsetting the help center's back button
 * below the status bar, navigating back from the auth status screen, launching the new-contact
 * screen's permission launcher, opening the credit purchase screen, selecting a plan, and marking
 * a purpose. Kinds 0, 2, 3 and 4 ignore the argument, so they accept any value, even null.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import app.auth2.AuthStatusFragment
import app.calls.history.HomeFragment
import app.util.dpToPx
import com.synerix.talk.now.android.ui.HelpCenterActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.iap.CreditIapActivity
import com.synerix.talk.now.android.ui.iap.FinalIapActivity
import com.synerix.talk.now.android.ui.number.PurposeSelectionFragment

class ViewClickListener(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                (target as AlertDialog).dismiss()
            }
            1 -> {
                val insetsCompat = value as WindowInsetsCompat
                val activity = target as HelpCenterActivity
                val bars = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
                val lp = activity.binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = bars.top + dpToPx(8f)
                activity.binding.ivBack.layoutParams = lp
            }
            // The ?. calls make this do nothing when the fragment has no activity.
            2 -> {
                (target as AuthStatusFragment).activity
                    ?.onBackPressedDispatcher?.onBackPressed()
            }
            3 -> {
                (target as NewContactActivity).permissionLauncher.launch(Unit)
            }
            4 -> {
                val ctx = (target as HomeFragment).requireActivity()
                ctx.startActivity(Intent(ctx, CreditIapActivity::class.java))
            }
            5 -> {
                // The clicked view itself is passed on, unlike PlanClickListener kind 3, which
                // picks a plan container from the view's selected state.
                val view = value as View
                (target as FinalIapActivity).selectPlan(view)
            }
            else -> {
                (target as PurposeSelectionFragment).updatePurposeSelection(
                    (value as View).id,
                    true
                )
            }
        }
    }
}
