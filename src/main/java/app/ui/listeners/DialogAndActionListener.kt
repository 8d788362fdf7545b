/*
 * Bundles six click handlers selected by caseIndex, each acting on the target it casts to: closing
 * screens, starting an activity, showing a rewarded ad, toggling mute on the active call, and
 * forwarding to an adapter callback. The mute case searches CallManager.providers for the session
 * whose name equals the activity's dialProvider. Target and caseIndex must be paired correctly, or
 * the cast fails at click time.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.ads.RewardAds
import app.call.CallManager
import app.call.CallSession
import app.chat.ui.MessageAdapter
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.ad.RewardCreditActivity
import com.synerix.talk.now.android.ui.ad.RewardNumActivity
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ButtonGroupBinding
import app.calls.history.NumberBottomSheet
import reward.RewardResultCallback
import view.setOnClick

class DialogAndActionListener(private val target: Any, private val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      1 -> {
        p1 as View
        (target as WebActivity).finish()
        return Unit
      }

      2 -> {
        p1 as View
        val activity = target as RewardCreditActivity
        // When no credit reward ad is ready, the title loses its compound drawables, gets a
        // replacement string and a toast, and the container is disabled so further taps stop
        // reaching this handler through it.
        if (!RewardAds.isRewardReady("credit")) {
          activity.binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
          val string = activity.getString(2131886677)
          activity.binding.title.setText(string)
          activity.binding.container.isEnabled = false
          Toast.makeText(activity, 2131886908, Toast.LENGTH_SHORT).show()
        } else {
          // Only when an ad is ready does the click show it, passing a callback built around this
          // activity.
          RewardAds.showRewardAd(activity, "credit", RewardResultCallback(activity))
        }
        return Unit
      }

      3 -> {
        p1 as View
        val activity = target as DialActivity
        val dialProvider = activity.dialProvider
        val dialCallId = activity.dialCallId
        // The loop stops at the first provider whose name matches. With no match, it returns
        // without touching the button.
        val iterator = CallManager.providers.iterator()
        while (true) {
          if (iterator.hasNext()) {
            val provider: CallSession = iterator.next()
            if (provider.getName() == dialProvider) {
              // The mute button's selected state flips only when toggleMute returns true, so a
              // failed toggle leaves the button showing the previous state.
              if (provider.toggleMute(dialCallId)) {
                val muteButton = activity.binding.keypadButton13
                muteButton.isSelected = muteButton.isSelected.not()
              }
              return Unit
            }
          } else {
            return Unit
          }
        }
      }

      4 -> {
        p1 as View
        val context = (target as NumberBottomSheet).requireActivity()
        context.startActivity(Intent(
          context,
          RewardNumActivity::class.java
        ))
        return Unit
      }

      5 -> {
        p1 as View
        (target as LaunchIapActivityV2).onBackPressedDispatcher.onBackPressed()
        return Unit
      }

      else -> {
        // Unmatched case numbers fall through to here, and a missing actionListener makes the tap
        // a no-op.
        p1 as View
        ((target as MessageAdapter).actionListener ?: return Unit).invoke()
        return Unit
      }
    }
  }
}
