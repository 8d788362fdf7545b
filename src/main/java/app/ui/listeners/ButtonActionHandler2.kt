/*
 * Picks one UI action from the integer action code, casting the stored target and the argument to
 * whatever that code expects. Codes 1 and 2 act on a view, for plan selection and dialing. Code 3
 * compares two calls and returns a Boolean, and any other code dismisses a dialog.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.call.OngoingCall
import app.measurement2.DialHelper
import app.auth2.LinkedAuthManager
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import com.synerix.talk.now.android.ui.message.MessageActivity

class ButtonActionHandler2(
    val target: Any,
    val action: Int
): Function1<Any?, Any?> {
   override operator fun invoke(view_: Any?): Any? {
      return when (action) {
         1 -> { // View.isSelected
            val view = view_ as View
            // A selected view switches the plan selection to the weekly plan layout, and an
            // unselected one switches it to the yearly layout.
            if (view.isSelected) {
               val activity = target as LaunchIapActivityV3
               activity.updatePlanSelection(activity.binding.clWeeklyPlan)
            } else {
               val activity = target as LaunchIapActivityV3
               activity.updatePlanSelection(activity.binding.clYearlyPlan)
            }
            Unit
         }
         2 -> {
            val view = view_ as View
            val activity = target as MessageActivity
            activity.hideKeyboard()
            // The keyboard is hidden before dialing starts. startDial is resolved inside
            // DialHelper's scope and uses the activity's stored to and from numbers.
            with(DialHelper) { activity.startDial(activity.toNumber, activity.fromNumber) }
            Unit
         }
         3 -> {
            val call = view_ as OngoingCall
            val other = (target as OngoingCall)
            // Calls match only when both the caller and callee numbers are equal; a call with the
            // same caller but a different callee yields false.
            call.callerNumber == other.callerNumber &&
                    (call.calleeNumber == other.calleeNumber)
         }
         else -> {
            val view = view_ as View
            val dialog = target as AlertDialog
            dialog.dismiss()
         }
      }
   }
}
