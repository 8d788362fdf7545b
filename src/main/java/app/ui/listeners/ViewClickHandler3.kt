/*
 * Handles click and state callbacks for the call, home, history, purchase, login, messaging and
 * caller-name screens, choosing the behaviour by action code and casting the target to match. The
 * incoming-call branch changes shared CallManager state. It holds or hangs up the current call,
 * replaces the current call with a pending one, accepts the new call through its provider, and
 * then opens the dial screen with the call's details. The login branch reacts to LoginState
 * values. It manages a progress dialog and, on success, starts data pulls, reward loading and
 * purchase restoration. Most branches return Unit; the fallback returns a String.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import analytics.Analytics
import app.context.AppContextProvider
import app.auth.AuthProvider
import app.bean.MessageType
import app.call.CallManager
import app.call.EndCall
import app.call.IncomingCall
import app.call.SubIncomingCall
import app.calls.history.HistoryFragment
import app.home.controller.HomeActivityController
import app.home.controller.HomeTab
import app.login.LoginState
import app.numbers.preload.QueryRewardNumStateCoroutine
import app.numbers.preload.RewardAgent
import app.prefs.AppPrefs
import app.user.UserInfoAgent
import app.format.HeaderUtils
import verify2.VerifyAgent2
import app.login.UserManager
import com.synerix.talk.now.android.ui.LaunchActivity
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.dial.SubIncomingCallActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import com.synerix.talk.now.android.ui.login.LoginActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.synerix.talk.now.android.ui.spam.CallerNameActivity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.iap.PurchaseAgent
import app.user.PullUserSettingsAction
import app.user.UserSettingsAgent

class ViewClickHandler3(
    val target: Any,
    val action: Int
): Function1<Any?, Any?> {
   override fun invoke(view_: Any?): Any? {
      return when (action) {
         1, 8 -> {
            val view = view_ as View
            val activity = target as SubIncomingCallActivity
            val subIncomingCall = SubIncomingCall(
               activity.dialName,
               activity.dialNumber,
               activity.dialProvider,
               activity.customHeaders,
               activity.callId
            )
            // The held call's provider is looked up by name. If none matches, no hold request is
            // sent, but the current call is still replaced.
            if (action == 8) {
               // Hold answer: the current call waits on hold, and this call becomes the current one.
               CallManager.currentCall?.let { heldCall ->
                  CallManager.providers.find { it.name == heldCall.provider }?.setOnHold(heldCall.callId, true)
               }
               // If no pending call has this screen's call ID, currentCall becomes null.
               CallManager.currentCall = CallManager.pendingCalls.find { it.callId == activity.callId }
            } else {
               CallManager.currentCall?.let { oldCall ->
                  val oldProvider = CallManager.providers.find { it.name == oldCall.provider }
                  oldProvider?.hangupCall(EndCall(oldCall.callType, oldCall.provider, oldCall.callId))
               }
               // Code 1 hangs up the current call and takes the first pending call, removing it
               // from the queue, regardless of its call ID; an empty queue leaves currentCall
               // null.
               CallManager.currentCall = CallManager.pendingCalls.removeFirstOrNull()
            }
            val provider = CallManager.providers.find { it.name == subIncomingCall.provider }
            // The new call is accepted only if a provider with the matching name is registered.
            provider?.acceptIncomingCall(
               IncomingCall(subIncomingCall.callerName, subIncomingCall.callerNumber, subIncomingCall.provider, subIncomingCall.customHeaders, subIncomingCall.callId)
            )
            val intent = Intent(
               activity,
               DialActivity::class.java
            )
            intent.putExtra("KEY_DIAL_CALL_ID", activity.callId)
            intent.putExtra("KEY_DIAL_NAME", activity.dialName)
            intent.putExtra("KEY_DIAL_NUMBER", activity.dialNumber)
            intent.putExtra("KEY_DIAL_PROVIDER", activity.dialProvider)
            // Custom headers are serialized to text when present; otherwise a null extra is stored
            // under this key.
            intent.putExtra(
               "KEY_DIAL_CUSTOM_HEADERS",
               activity.customHeaders?.let {
                  HeaderUtils.serialize(
                     it
                  )
               }
            )
            intent.putExtra(
               "KEY_DIAL_TYPE",
               "inbound"
            )
            activity.startActivity(intent)
            // Finishing removes the incoming-call screen from the back stack once the dial screen
            // is started.
            activity.finish()
            Unit
         }
         2 -> {
            val controller = target as HomeActivityController
            val activity = controller.activity
            // The contact fragment is added only when no fragment with the tag contact exists, so
            // repeated taps reuse it; the tab is selected either way.
            if (activity.supportFragmentManager.findFragmentByTag("contact") == null) {
               val fragmentManager = activity.supportFragmentManager
               val transaction = fragmentManager.beginTransaction()
               transaction.add(
                  controller.binding.fragmentContainer.id,
                  controller.contactFragment.value,
                  "contact"
               )
               transaction.commitAllowingStateLoss()
            }
            controller.setSelectedTab(HomeTab.Contact)
            Unit
         }
         3 -> { // HistoryFragment
            val fragment = target as HistoryFragment
            // The voicemail view is refreshed only when switching from another tab, while
            // selectTab runs every time.
            if (fragment.currentTab != "voicemail") {
               fragment.currentTab = "voicemail"
               fragment.updateVoicemailView()
            }
            fragment.selectTab("voicemail")
            Unit
         }
         4 -> {
            val view = view_ as View
            (target as LaunchIapActivityV3).updatePlanSelection(view)
            Unit
         }
         5 -> {
            // Here the argument is a LoginState, not a View; a null state throws
            // NoWhenBranchMatchedException.
            val view = view_ as LoginState?
            val activity = target as LoginActivity
            when (view) {
               // The dialog returned by ModalDialogFragment.show is kept in viewModel so that the
               // later failure, success or cancel states can dismiss it and clear the field.
               LoginState.LoggingIn -> { activity.viewModel = ModalDialogFragment.show(activity) }
               LoginState.LoginFailed -> {
                  activity.viewModel?.dismissAllowingStateLoss()
                  activity.viewModel = null
                  Toast.makeText(
                     activity,
                     2131886682,
                     Toast.LENGTH_SHORT
                  ).show()
               }
               LoginState.LoginSuccess -> {
                  val bundle = Bundle()
                  // Sign-in events carry whether this is the first launch, as the string yes or
                  // no.
                  bundle.putString("is_first", if (AppContextProvider.isFirstLaunch) "yes" else "no")
                  Analytics.logEvent(bundle,"sn_1_signin_succ")
                  activity.viewModel?.dismissAllowingStateLoss()
                  activity.viewModel = null
                  val intent = Intent(activity, LaunchActivity::class.java)
                  // The launch screen receives a splash duration of 3000 milliseconds.
                  intent.putExtra("key_splash_millis", 3000L)
                  activity.startActivity(intent)
                  activity.finish()
                  UserInfoAgent.pullRemoteCredit()
                  UserInfoAgent.pullMyActiveNumbers()
                  VerifyAgent2.pullOtpNumbers(false)
                  // The settings pull starts only when no user is signed out, UserManager is not
                  // yet initialized and a user is signed in. signingOut is set before launching,
                  // so a second success in the meantime does not start another pull.
                  if (!UserManager.signingOut && !UserManager.initialized && AuthProvider.getAuth().currentUser != null) {
                     UserManager.signingOut = true
                     MainScope().launch { PullUserSettingsAction(UserSettingsAgent)() }
                  }

                  if (AuthProvider.getAuth().currentUser != null) {
                     // Subscribers get the extend_ad_num_expired_time flag set to true. Others
                     // start a reward-number query on the IO dispatcher, guarded by
                     // rewardAdLoading so that only one runs at a time.
                     if (UserInfoAgent.hasSubscription()) {
                        AppPrefs.putBoolean("extend_ad_num_expired_time", true)
                     } else if (!RewardAgent.rewardAdLoading) {
                        RewardAgent.rewardAdLoading = true
                        MainScope().launch(Dispatchers.IO, block = QueryRewardNumStateCoroutine(false, null, null))
                     }
                  }
                  val billingRepository = PurchaseAgent.playStoreBillingClient
                  // The queued lambda reads the billing client again when it runs, so the restore
                  // still does nothing if the client is null at that time.
                  if (billingRepository != null) {
                     billingRepository.restorePurchases()
                  } else {
                     // Queued until the billing repository is available
                     PurchaseAgent.pendingActions.add(PurchaseAgent.PendingAction("restore_purchases", { PurchaseAgent.playStoreBillingClient?.restorePurchases() }))
                  }
               }
               LoginState.LoginCanceled -> {
                  val bundle = Bundle()
                  bundle.putString("is_first", if (AppContextProvider.isFirstLaunch) "yes" else "no")
                  Analytics.logEvent(bundle, "sn_1_signin_cancel")
                  activity.viewModel?.dismissAllowingStateLoss()
                  activity.viewModel = null
               }
               null -> {
                  throw NoWhenBranchMatchedException()
               }
               else -> {}
            }
            Unit
         }
         6 -> {
            val view = view_ as View
            val activity = target as MessageActivity
            val text = activity.binding.etMessage.text.toString().trim()
            // The text is trimmed first, so input made only of whitespace is never sent; each
            // message gets a fresh random UUID.
            if (text.isNotEmpty() && !activity.canSendMessage()) {
               activity.sendMessage(MessageType.TEXT, text.toString(), null, UUID.randomUUID().toString(), null)
            }
            Unit
         }
         7 -> {
            val view = view_ as View
            (target as CallerNameActivity).finish()
            Unit
         }
         // Formats one element of a collection's string form
         else -> { if (view_ === target) "(this Collection)" else view_.toString() }
      }
   }
}
