/*
 * Routes four kinds of events by caseIndex to the captured target: two button clicks, call-state
 * actions for the dial screen, and an integer shown as a title. The call-state case is the
 * involved one. It records the call id when an invite goes out and copies the current call's
 * details into the activity when the callee answers, which also restarts the answer timer. When
 * the call ends, it may open a call-quality screen and then closes the activity. Every case casts
 * target to a fixed type, so caseIndex and target must match.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.call.ByeMessage
import app.call.CallAction
import app.call.CallManager
import app.call.CalleeAnswer
import app.call.SendInviteMessage
import app.call.SocketDisconnectMessage
import com.synerix.talk.now.android.ui.PrivacySettingsActivity
import com.synerix.talk.now.android.ui.ad.RewardCreditActivity
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.spam.SpamDetectorActivity
import app.dial.TimeCountCoroutine
import app.calls.history.TransactionSheet
import kotlinx.coroutines.launch
import app.rating.RatingStrategy

class ActivityEventListener(private val target: Any, private val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      1 -> {
        p1 as View
        val context = target as PrivacySettingsActivity
        context.startActivity(Intent(
          context,
          SpamDetectorActivity::class.java
        ))
        return Unit
      }

      2 -> {
        p1 as View
        (target as RewardCreditActivity).finish()
        return Unit
      }

      3 -> {
        val action2 = p1 as CallAction
        // The action is tested in order: invite, answer, then bye or socket disconnect. Any other
        // CallAction changes nothing.
        val isInvite = action2 is SendInviteMessage
        val activity = target as DialActivity
        if (isInvite) {
          // A null result from findCurrentCall clears dialCallId rather than keeping the old one.
          activity.dialCallId = CallManager.findCurrentCall(activity.dialProvider)?.callId
        } else if (action2 is CalleeAnswer) {
          val call = CallManager.findCurrentCall(activity.dialProvider)
          if (call != null) {
            val dialType = activity.dialType
            val callType = call.callType
            dialType == callType
            // Inbound calls show the caller number; all other calls show the callee number.
            val dialNumber = if (callType == "inbound") call.callerNumber else call.calleeNumber
            activity.dialCallId = call.callId
            activity.dialNumber = dialNumber
            activity.dialName = call.callerName
            activity.dialProvider = call.provider
            activity.customHeaders = call.customHeaders
            activity.startTimestamp = call.startTimestamp
            activity.updateRefreshDialUi(true)
          }
          // Any earlier timer job is cancelled before a new one starts, so that repeated answers
          // never leave two TimeCountCoroutine jobs updating the same activity.
          val job = activity.answerJob
          if (job != null) {
            job.cancel(null)
          }
          activity.answerJob = activity.lifecycleScope.launch(block = TimeCountCoroutine(activity))
        } else if (action2 is ByeMessage || action2 is SocketDisconnectMessage) {
          // End events from other providers are ignored, so only the provider this screen dials
          // with can close it.
          if (activity.dialProvider == action2.provider) {
            // While any provider still reports an active call, the screen stays open and no rating
            // or quality screen is opened.
            if (CallManager.isAnyProviderActive()) {
              return Unit
            }
            if (action2 is ByeMessage) {
              val now = System.currentTimeMillis()
              val ts = activity.startTimestamp
              // Elapsed time since startTimestamp decides the follow-up, and a zero or negative
              // timestamp skips both branches. At 60000 ms the call-quality screen opens only if
              // RatingStrategy.shouldShowRatingPrompt returns false. At 20000 ms it opens
              // unconditionally. At 800 ms nothing opens and the activity just finishes.
              if (ts > 0L && now - ts > 50000L) {
                if (!RatingStrategy.shouldShowRatingPrompt(activity, "dial")) {
                  activity.openCallQuality()
                }
              } else if (ts > 0L && now - ts > 1000L) {
                activity.openCallQuality()
              }
            }
            activity.finish()
          }
        }
        return Unit
      }

      else -> {
        // The fallback expects an Int and shows its decimal text as the sheet title.
        p1 as Int
        (target as TransactionSheet).binding.titleText.setText(p1.toString())
        return Unit
      }
    }
  }
}
