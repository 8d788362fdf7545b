/*
 * Kind 1 handles a reward-number state response: it updates the remaining-count text and may close
 * the screen. Every other kind selects the second plan card. Always returns Unit.
 */
package app.ui.listeners

import app.user.UserInfoAgent
import app.databinding.ProfileBinding2

import android.content.Context
import android.content.Intent

import com.synerix.android.features.server.resp.RespQueryRewardNumState
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.ad.RewardNumActivity
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity

/** One-argument callback; [kind] selects which screen action runs. */
class RewardStateHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
      when (kind) {
          1 -> {
              val resp = arg as RespQueryRewardNumState
              // An unsuccessful response leaves the screen untouched.
              if (resp.isSuccessful) {
                  val countLeft = resp.count
                  val activity = target as RewardNumActivity
                  // The count is shown against maxAdTimes. A count of 2 with a maximum of 5
                  // formats as "2/5".
                  activity.binding.subtitleText.text = activity.getString(
                      R.string.dial_trial_exhausted,
                      "$countLeft/${activity.maxAdTimes}"
                  )
                  val number = resp.number
                  // The credit refresh and the finish happen only when a non-blank number comes
                  // back and hasExtend is true. Otherwise the screen stays open.
                  if (!number.isNullOrBlank() && resp.hasExtend) {
                      UserInfoAgent.pullRemoteCredit()
                      activity.finish()
                  }
              }
          }
          else -> {
              val binding = target as ProfileBinding2
              binding.clFirstPlan.isSelected = false
              binding.clSecondPlan.isSelected = true
          }
      }
      return Unit
  }
}
