/*
 * Routes one of several UI callbacks, chosen by the kind code fixed at construction, by casting
 * the captured target to a specific screen or object and casting the argument to what that
 * callback supplies. Kinds 1 to 5 take the clicked View and return Unit after ending an incoming
 * call, opening the history tab, switching history to calls, opening the terms page, or starting
 * Google sign-in. Any other kind treats the target as a billing Purchase and the argument as a
 * product id, and returns a Boolean. A target or argument of the wrong type for the kind throws
 * ClassCastException.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import com.synerix.talk.now.android.ui.dial.SubIncomingCallActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import com.synerix.talk.now.android.ui.login.LoginActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import analytics.Analytics
import app.context.AppContextProvider
import app.bean.MessageBean
import app.call.CallEvent
import app.call.CallManager
import app.calls.history.HistoryFragment
import app.dialog2.InfoDialog
import app.callhistory.MessageProviderImpl
import app.home.controller.HomeActivityController
import app.home.controller.HomeTab
import app.login.googleLoginCoroutine
import java.util.Locale
import kotlinx.coroutines.launch
import app.util.screenWidth
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import app.call.EndCall

class ActionClickHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val it = p1 as View
                val activity = target as SubIncomingCallActivity
                // The call type, provider and id are read from the activity at click time, so the
                // event names whichever call the screen shows then.
                val event = EndCall(activity.dialType, activity.dialProvider, activity.callId)
                // Hand the event to the first handler registered under its target name
                for (handler in CallManager.providers) {
                    if (handler.name == event.provider) {
                        handler.hangupCall(event)
                        break
                    }
                }
                // The screen closes even when no provider name matches and nothing is hung up.
                activity.finish()
                return Unit
            }
            2 -> {
                val it = p1 as View
                val controller = target as HomeActivityController
                val mActivity = controller.activity
                val tag = "history"
                // Adding only when no fragment carries the history tag keeps repeated taps from
                // stacking duplicate fragments. commitAllowingStateLoss lets the add go through
                // after state is saved, but the add can then be lost on restore.
                if (mActivity.supportFragmentManager.findFragmentByTag(tag) == null) {
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(controller.binding.fragmentContainer.id, controller.historyFragment.value, tag)
                        .commitAllowingStateLoss()
                }
                // The tab is selected whether or not the fragment was just added.
                controller.setSelectedTab(HomeTab.History)
                return Unit
            }
            3 -> {
                val it = p1 as View
                val fragment = target as HistoryFragment
                val mode = "call"
                // The adapter and empty view are refreshed only when the mode changes; tapping
                // while already on calls goes straight to switchType.
                if (fragment.currentType != mode) {
                    fragment.currentType = mode
                    fragment.historyAdapter.setData(fragment.records)
                    val emptyView = fragment.binding.tvEmptyHistory
                    // An empty record list shows the empty-history label, and one or more records
                    // hide it.
                    emptyView.visibility = if (fragment.records.isNotEmpty()) View.GONE else View.VISIBLE
                }
                fragment.switchType("call")
                return Unit
            }
            4 -> {
                val it = p1 as View
                val activity = target as LaunchIapActivityV3
                val openTermsOfUseIntent = Intent(activity, WebActivity::class.java).apply {
                    putExtra("extra_web_url", "https://app.example/android/terms_of_use.html")
                    putExtra("extra_web_title", activity.getString(R.string.str_terms_of_use))
                }
                activity.startActivity(openTermsOfUseIntent)
                return Unit
            }
            5 -> {
                val it = p1 as View
                val bundle = Bundle().apply {
                    // The event records whether this is the first launch as yes or no.
                    putString("is_first", if (AppContextProvider.isFirstLaunch) "yes" else "no")
                }
                Analytics.logEvent(bundle, "sn_1_signin_tap")
                val activity = target as LoginActivity
                val liveData = activity.loginState
                val option = GetSignInWithGoogleOption.Builder(activity.getString(R.string.default_web_client_id)).build()
                val optionList = ArrayList<CredentialOption>()
                optionList.add(option)
                // The request carries a single option: Google sign-in with the app's web client
                // id.
                val request = GetCredentialRequest(optionList.toList())
                // Sign-in runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed; it is given the activity's loginState.
                activity.lifecycleScope.launch { googleLoginCoroutine(activity, request, liveData) }
                return Unit
            }
            else -> {
                val sku = p1 as String
                val purchase = target as Purchase
                // Returns the auto-renewing flag only for a purchase that includes the given
                // product id; for example, a purchase of other products yields false.
                if (purchase.products.contains(sku)) {
                    val autoRenewing = purchase.isAutoRenewing
                    return autoRenewing
                }
                return false
            }
        }
    }
}
