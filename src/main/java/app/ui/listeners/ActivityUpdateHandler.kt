/*
 * Runs one of seven screen actions, chosen by the type code given at construction, and returns
 * Unit. Each branch casts target and value to the classes it expects. The branches drive account
 * deletion from login state changes, open verification, pad the home header below the status bar,
 * start a promotional purchase, bind or buy a chosen number, refresh the voicemail list and start
 * a credit reload.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import analytics.Analytics
import app.calls.history.HomeFragment
import app.login.LoginState
import app.bean.VoicemailBean
import router.ActivityRouter
import app.user.UserInfoAgent
import app.voicemail.VoicemailComparator
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.iap.CreditPromotionIapActivity
import com.synerix.talk.now.android.ui.number.GetNewNumberCoroutine
import com.synerix.talk.now.android.ui.number.NumberPurchaseDialogFragment
import com.synerix.talk.now.android.ui.number.NumberUiEvent
import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity
import com.synerix.talk.now.android.view.CreditRefreshableView
import app.util.dpToPx
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityUpdateHandler(
    val target: Any,
    val type: Int
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                val activity = target as AccountActivity
                // UPDATING shows a modal and stores it in loadingDialog so that a later state can
                // dismiss it. Each of the three end states dismisses the modal and clears the
                // field, and only UPDATE_SUCCESS then calls deleteAccount. Any other state is
                // ignored.
                when (value as LoginState) {
                    LoginState.UPDATING -> {
                        activity.loadingDialog = ModalDialogFragment.show(activity)
                    }
                    LoginState.UPDATE_SUCCESS -> {
                        activity.loadingDialog?.dismissAllowingStateLoss()
                        activity.loadingDialog = null
                        activity.deleteAccount()
                    }
                    LoginState.UPDATE_FAIL -> {
                        activity.loadingDialog?.dismissAllowingStateLoss()
                        activity.loadingDialog = null
                    }
                    LoginState.NETWORK_ERROR -> {
                        activity.loadingDialog?.dismissAllowingStateLoss()
                        activity.loadingDialog = null
                        Toast.makeText(
                            activity,
                            R.string.network_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {}
                }
            }

            1 -> {
                ActivityRouter.openVerify(target as EmptyNumberActivity)
                Analytics.logEvent(null, "sn_4_home_butpage_getcode")
            }
            2 -> {
                // The menu and user icons sit at the top inset, and the logo sits dpToPx(6.0F)
                // lower. With a 63 px inset, the logo's margin is 63 plus the pixel value of 6 dp.
                val insets = value as Insets
                val fragment = target as HomeFragment
                fragment.binding.ivMenu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                }
                fragment.binding.ivLogo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = dpToPx(6.0F) + insets.top
                }
                fragment.binding.ivUser.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                }
            }
            3 -> {
                val activity = target as CreditPromotionIapActivity
                activity.launchPurchase(activity.selectedProduct)
            }
            4 -> {
                val fragment = target as NumberPurchaseDialogFragment
                val number = fragment.selectedNumber
                // When no number is selected, nothing happens, and no analytics event is logged
                // either.
                if (number != null) {
                    val bundle = Bundle()
                    bundle.putString("country", number.country)
                    bundle.putString("number", number.number)
                    Analytics.logEvent(bundle, "sn_3_number_final_bind")
                    // Without a subscription, the number is bound directly. With one, the ShowIap
                    // event is sent and GetNewNumberCoroutine runs on the IO dispatcher in the
                    // fragment's lifecycleScope, which cancels it when that scope ends.
                    if (!UserInfoAgent.hasSubscription()) {
                        fragment.bindNumber(number)
                    } else {
                        fragment.viewModel.sendNumberEvent(NumberUiEvent.ShowIap)
                        fragment.lifecycleScope.launch(Dispatchers.IO) { GetNewNumberCoroutine(number, fragment).invokeSuspend() }
                    }
                }
            }
            5 -> {
                val activity = target as VoicemailListActivity
                // Only entries whose from matches the screen's country code and that are not
                // hidden are kept.
                @Suppress("UNCHECKED_CAST")
                val voicemails = (value as List<VoicemailBean>)
                    .filter { voicemail -> voicemail.from == activity.countryCode && !voicemail.hide }
                    .toMutableList()
                // The set comparison below ignores order and duplicates. A list that differs only
                // in sort order or in repeated entries is therefore not pushed, and equality rests
                // on VoicemailBean's equals. The sort order matters only for the list passed to
                // updateList.
                voicemails.sortWith(VoicemailComparator())
                // Only a change in content calls updateList. An equal list is not pushed.
                if (voicemails.toSet() != activity.adapter.currentList.map { it.bean }.toSet()) {
                    activity.updateList(voicemails)
                }
            }
            else -> {
                // Every type code outside 0 to 5 reaches this branch. It requests a remote credit
                // refresh and swaps the image for the progress bar, and nothing here swaps them
                // back.
                val view = target as CreditRefreshableView
                UserInfoAgent.pullRemoteCredit()
                view.binding.mImageA.visibility = View.INVISIBLE
                view.binding.mProgressBar.visibility = View.VISIBLE
            }
        }
        return Unit
    }
}
