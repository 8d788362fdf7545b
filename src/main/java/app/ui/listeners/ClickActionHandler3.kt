/*
 * Dispatches one callback to one of five screen actions picked by actionId, casting target and
 * argument to the types that case needs. Id 2 keeps a per-user daily counter in AppPrefs, keyed by
 * uid, and pulls remote credit after a successful reward. Id 3 finds the active call provider by
 * name and asks it to toggle mute. Any id outside 1 to 4 falls to the privacy-page branch.
 */
package app.ui.listeners

import androidx.databinding.DataBindingUtil
import android.content.Intent
import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.Toast
import app.R
import app.auth.AuthProvider
import app.auth2.LinkedAuthManager
import app.calls.history.TransactionSheet
import app.call.CallManager
import app.databinding.ButtonBarBindingBase
import app.prefs.AppPrefs
import app.ui.click.DelegateClickAction
import androidx.core.view.WindowInsetsCompat
import app.user.UserInfoAgent
import com.synerix.android.features.server.resp.RespRewardAdCredits
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.ad.RewardCreditActivity
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.iap.CreditIapActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2
import com.google.android.material.bottomsheet.BottomSheetDialog
import view.setOnClick
import app.util.dpToPx

class ClickActionHandler3(
    private val target: Any,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (actionId) {
            1 -> {
                val windowInsetsCompat = argument as WindowInsetsCompat
                val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
                val webActivity = target as WebActivity
                val binding = webActivity.binding
                val layoutParams = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
                // Pushes the back button below the status bar: the top margin is dpToPx(8f) plus
                // the inset top, and the params are assigned back so the view lays out again with
                // the new margin.
                layoutParams.topMargin = dpToPx(8f) + insets.top
                binding.ivBack.layoutParams = layoutParams
            }
            2 -> {
                val result = argument as RespRewardAdCredits?
                val activity = target as RewardCreditActivity
                // Stays 0 when there is no signed-in user or uid, so the title then reads "0/5".
                var dailyTimes = 0
                if (result != null && result.isSuccessful) {
                    val currentUser = AuthProvider.getAuth().currentUser
                    if (currentUser != null) {
                        val userId = currentUser.uid
                        if (userId != null) {
                            val timestamp = "reward_credit_timestamp_$userId"
                            // The ad counter is reset once per day
                            if (DateUtils.isToday(AppPrefs.getLong(timestamp))) {
                                dailyTimes = AppPrefs.getPrefs().getInt("reward_credit_ad_times", 0)
                            } else {
                                AppPrefs.putLong(System.currentTimeMillis(), timestamp)
                                AppPrefs.putInt(0, "reward_credit_ad_times")
                            }
                        }
                    }
                    // Shows the count against a fixed limit of five, e.g. a stored count of 3
                    // renders "3/5".
                    activity.binding.title.text = activity.getString(
                        R.string.reward_ad_tips,
                        "${dailyTimes}/5"
                    )
                    UserInfoAgent.pullRemoteCredit()
                } else if (result != null && result.isReachAdCreditLimits) {
                    Toast.makeText(
                        activity,
                        R.string.reach_ad_credit_limit_tips,
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.finish()
                }
            }
            3 -> {
                val dialActivity = target as DialActivity
                val providerName = dialActivity.dialProvider
                val callId = dialActivity.dialCallId
                var toggled = false
                // Only the first provider whose name matches dialProvider is asked to toggle; with
                // no match, toggled stays false.
                for (session in CallManager.providers) {
                    if (session.name == providerName) {
                        toggled = session.toggleMute(callId)
                        break
                    }
                }
                // The button flips only when toggleMute reports success, so a failed toggle does
                // not change the button's selected state.
                if (toggled) {
                    with(dialActivity.binding) {
                        muteButton.isSelected = !muteButton.isSelected
                    }
                }
            }
            4 -> {
                val sheet = target as TransactionSheet
                val context = sheet.requireContext()
                context.startActivity(
                    Intent(context, CreditIapActivity::class.java)
                )
                // Uses the state-loss-tolerant dismiss so it does not throw after the host's state
                // has been saved.
                sheet.dismissAllowingStateLoss()
            }
            else -> {
                val launchIapActivityV2 = target as LaunchIapActivityV2
                val intent = Intent(launchIapActivityV2, WebActivity::class.java).apply {
                    putExtra(
                        "extra_web_url",
                        "https://app.example/android/privacy_policy.html"
                    )
                    putExtra(
                        "extra_web_title",
                        launchIapActivityV2.getString(R.string.privacy_policy)
                    )
                }
                launchIapActivityV2.startActivity(intent)
            }
        }
    }
}
