/*
 * Handles six callbacks by kind: placing the permissions screen's close button below the status
 * bar, opening terms of use, opening the add-number flow with an analytics event, switching plans
 * on the final purchase screen, marking a purpose, and clearing the verify-method selection. Kind
 * 0 is the only one whose argument is window insets; the others take the clicked View.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import analytics.Analytics
import app.auth2.AuthStatusFragment
import router.ActivityRouter
import app.util.dpToPx
import app.verify.country.VerifyMethodFragment
import com.synerix.talk.now.android.ui.AllowPermissionsActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.FinalIapActivity
import com.synerix.talk.now.android.ui.number.PurposeSelectionFragment
import app.calls.history.HomeFragment

class PlanClickListener(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val insetsCompat = value as WindowInsetsCompat
                val activity = target as AllowPermissionsActivity
                val bars = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
                val lp = activity.binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = bars.top + dpToPx(8f)
                activity.binding.ivClose.layoutParams = lp
            }
            1 -> {
                val view = value as View
                WebActivity.WebLauncher.openTermsOfUse((target as AuthStatusFragment).requireContext())
            }
            2 -> {
                val view = value as View
                Analytics.logEvent(null, "sn_3_number_add_tap")
                ActivityRouter.openAddNumber((target as HomeFragment).requireActivity())
            }
            3 -> {
                val view = value as View
                val activity = target as FinalIapActivity
                // A selected view switches to the weekly plan, and an unselected one switches to
                // the yearly plan.
                if (view.isSelected) activity.selectPlan(activity.binding.clWeeklyPlan)
                else activity.selectPlan(activity.binding.clYearlyPlan)
            }
            4 -> {
                val purposeFragment = target as PurposeSelectionFragment
                val view = value as View
                // The purpose is identified by the clicked view's id, so this kind can be attached
                // to several option views.
                purposeFragment.updatePurposeSelection(view.id, true)
            }
            else -> {
                // Any kind outside 0 to 4 reaches this branch.
                val view = value as View
                (target as VerifyMethodFragment).updateSelection(false)
            }
        }
    }
}
