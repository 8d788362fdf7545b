/*
 * Handles a click on a View, picked by `kind`, and always returns Unit. Kind 0 opens the sort
 * spinner, kind 1 switches the selected plan, and other kinds fire the adapter's action listener.
 */
package app.ui.listeners

import app.chat.ui.MessageAdapter

import android.view.View

import com.synerix.talk.now.android.ui.NumberTestActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1

/** One-argument click callback; [kind] selects which screen action runs. */
class PlanToggleHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
      // The cast runs before the branch, so a non-View argument throws even in kinds that never
      // use it.
      val view = arg as View
      when (kind) {
          0 -> (target as NumberTestActivity).binding.sortSpinner.performClick()
          1 -> {
              val activity = target as LaunchIapActivityV1
              // A selected view switches to the weekly plan. An unselected one switches to the
              // yearly plan.
              if (view.isSelected) {
                  activity.selectPlan(activity.binding.clWeeklyPlan)
              } else {
                  activity.selectPlan(activity.binding.clYearlyPlan)
              }
          }
          else -> (target as MessageAdapter).actionListener?.invoke()
      }
      return Unit
  }
}
