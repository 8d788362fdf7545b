/*
 * Routes view clicks to screen-specific actions selected by the action code, with the target cast
 * to the activity, fragment or dialog that code expects. The generic invoke casts its argument to
 * View and hands it to the typed overload, which always returns Unit. The actions show a
 * confirmation dialog, close screens, and open the reward, web and home or verification screens.
 */
package app.ui.listeners

import androidx.databinding.DataBindingUtil
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.auth2.AuthTermsFragment
import app.auth2.LinkStatus
import app.auth2.LinkedAuthManager
import app.calls.history.HomeFragment
import app.number.PolicyDialog
import app.user.UserInfoAgent
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.FaqTermsActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.ad.RewardCreditActivity
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.iap.FinalIapActivity
import app.databinding.ImageTextBinding2
import view.setOnClick

class ViewActionHandler3(
    val target: Any,
    val action: Int
): Function1<Any?, Any?> {
    operator fun invoke(view_: View): Any? {
     when (action){
         0 -> {
            val view = view_ as View
            val activity = target as AccountActivity
            // Inflates the dialog content through data binding without attaching it to a parent,
            // so the dialog itself can host the root view.
            val inflate = DataBindingUtil.inflate<ImageTextBinding2>(activity.layoutInflater, 2131493073, null, false, null)
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setView(inflate.root)
            val dialog = builder.show()
            // Touches outside do not close the dialog. The close icon dismisses it, and the delete
            // button is handled by AccountDialogClickListener with both the activity and the
            // dialog.
            dialog.setCanceledOnTouchOutside(false)
            inflate.ivClose.setOnClick(ViewClickListener(dialog, 0))
            inflate.tvDelete.setOnClick(AccountDialogClickListener(activity, dialog))
            Unit
         }
         1 -> {
            val view = view_ as View
            (target as FaqTermsActivity).finish()
            Unit
         }
         2 -> {
            val view = view_ as View
            val activity = (target as AuthTermsFragment).activity
            if (activity != null) {
               // A fragment that is no longer attached to an activity does nothing here. Otherwise
               // the press goes through the dispatcher, so any registered back callbacks run.
               activity.onBackPressedDispatcher?.onBackPressed()
            }
            Unit
         }
         3 -> {
            val view = view_ as View
            (target as NewContactActivity).showNameEditor()
            Unit
         }
         4 -> {
            val view = view_ as View
            val activity = (target as HomeFragment).requireActivity()
            activity.startActivity(
               Intent(
                  activity,
                  RewardCreditActivity::class.java
               )
            )
            Unit
         }
         5 -> {
            val view = view_ as View
            val finalIapActivity = target as FinalIapActivity
            val intent = Intent(finalIapActivity, WebActivity::class.java)
            intent.putExtra("extra_web_url", "https://app-docs.example/android/privacy_policy.html")
            intent.putExtra("extra_web_title", finalIapActivity.getString(2131886801))
            finalIapActivity.startActivity(intent)
            Unit
         }
       else -> {
          val view = view_ as View
          val policyDialog = target as PolicyDialog
          // The dialog is dismissed first, even after state has been saved, and only then is its
          // activity read; a null activity skips all navigation.
          policyDialog.dismissAllowingStateLoss()
          val activity2 = policyDialog.activity
          activity2?.let { activity ->
             val shouldAuth = UserInfoAgent.hasSubscription() && LinkedAuthManager.isUsRegion() &&
                     (LinkedAuthManager.getLinkPhoneNumStatus() == LinkStatus.NONE &&
                             LinkedAuthManager.getLinkAddrStatus() == LinkStatus.NONE &&
                             LinkedAuthManager.getLinkIdentityStatus() == LinkStatus.NONE)
             // Verification opens only for subscribers for whom isUsRegion holds and whose phone
             // number, address and identity link statuses are all NONE. Any status other than NONE
             // sends the user home instead.
             if (shouldAuth) {
                // 跳转到认证页
                val intent = Intent(activity, AuthUserActivity::class.java)
                intent.putExtra("KEY_AUTH_TO_HOME", true)
                activity.startActivity(intent)
             } else {
                // 跳转到回到首页
                val intent = Intent(activity, HomeActivity::class.java)
                val app = activity.application as? App
                app?.let {
                   if (it.shouldClearTask()) {
                      // Home starts in a fresh task, clearing the screens beneath it, only when
                      // the application asks for it. If the application is not an App instance,
                      // the flags stay unset.
                      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                   }
                }
                activity.startActivity(intent)
             }
             // The dialog's host activity finishes after either screen has been started.
             activity.finish()
          }
            Unit
         }
      }
      return Unit
   }

   /**
    * Satisfies Function1 by casting to View, so a null or non-View argument throws before any
    * action runs.
    */
   override fun invoke(p1: Any?): Any? {
      return invoke(p1 as View)
   }
}
