/*
 * A callback that picks one of four actions by kind. Kind 0 stores a search flag on
 * MessageFragment and refreshes its contact list. Kind 1 routes a SettingFragment click. Kind 2
 * buys a BigSaleIapActivity plan. Any other kind switches SkipTrialIapActivity between its yearly
 * and weekly plans.
 */
package app.calls.history

import android.content.Intent
import android.view.View
import router.ActivityRouter
import app.user.UserInfoAgent
import com.synerix.talk.now.android.ui.NumberTestActivity
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity

class TestNumberLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val bool = p0 as Boolean
                val fragment = target as MessageFragment
                fragment.contactSearchEnabled = bool
                fragment.refreshContactListVisibility()
            }
            1 -> {
                p0 as View
                val activeNumbers = UserInfoAgent.activeNumbers.value
                val fragment = target as SettingFragment
                // NumberTestActivity opens only when some active number is unexpired; a null or
                // fully expired list sends the user to openGetNumber instead.
                if (activeNumbers != null && activeNumbers.any { !it.isExpired() }) {
                    val context = fragment.requireActivity()
                    context.startActivity(Intent(context, NumberTestActivity::class.java))
                } else {
                    ActivityRouter.openGetNumber(fragment.requireActivity())
                }
            }
            2 -> {
                p0 as View
                val activity = target as BigSaleIapActivity
                // footerLayout's selected state picks the yearly plan ids with no offer tag, or
                // else the weekly ids with a fixed offer tag.
                if (activity.binding.footerLayout.isSelected) {
                    activity.purchaseProductWithPlan(activity.planId, activity.yearlyPlanIds, null)
                } else {
                    activity.purchaseProductWithPlan(activity.planId, activity.weeklyPlanIds, "week-3-day-promotion-temp")
                }
            }
            else -> {
                p0 as View
                val activity = target as SkipTrialIapActivity
                // bindPrices runs after the flag flips, so the prices shown match the plan that
                // the purchase click reads from showYearlyPlan.
                activity.showYearlyPlan = activity.showYearlyPlan.not()
                activity.bindPrices()
            }
        }
    }
}
