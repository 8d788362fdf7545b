/*
 * Dispatches one screen action per `kind` and always returns Unit. Kind 1 shows a rewarded ad, or
 * disables the reward button when no ad is ready. Kind 3 dismisses a bottom sheet. Every other
 * kind takes the argument as the new message list: it picks a scroll flag, replaces the activity's
 * list in place, and hands a copy to the adapter. Each branch casts `target` to its own type, so a
 * mismatched pair of target and kind throws ClassCastException.
 */
package app.ui.listeners

import app.ads.RewardAds
import app.chat.ui.ScrollToLastRunnable
import app.bean.MessageBean
import app.callhistory.MessageProviderImpl
import reward.RewardAdCallback

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.synerix.talk.now.android.ui.ad.RewardNumActivity
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/** One-argument callback; [kind] selects which screen action runs. */
class ContinueActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val activity = target as RewardNumActivity
                // With no ad ready for "number", the subtitle loses its icons and gets new text.
                // The button is disabled so it cannot be tapped again, and a toast is shown.
                if (!RewardAds.isReady("number")) {
                    activity.binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    activity.binding.subtitleText.text = activity.getString(2131886677)
                    activity.binding.btnReward.isEnabled = false
                    Toast.makeText(activity, 2131886908, Toast.LENGTH_SHORT).show()
                } else {
                    RewardAds.show(activity, "number", RewardAdCallback(activity))
                }
            }
            3 -> (target as BottomSheetDialog).dismiss()
            else -> {
                val list = arg as List<MessageBean>
                val activity = target as MessageActivity
                var scroll = false
                // This is the activity's own list, so its size has to be read before the clear
                // further down empties it.
                val messages = activity.messages
                // Example: 10 incoming against 9 held gives a scroll. 10 against 10 scrolls only
                // if pendingMessages has the last item's uuid. An empty list gives null from
                // lastOrNull, so it never scrolls.
                if (list.size == messages.size) {
                    // Same count: only scroll when the edge message carries an update
                    val edge = list.lastOrNull()
                    if (edge != null && MessageProviderImpl.pendingMessages[edge.uuid] != null) {
                        scroll = true
                    }
                } else {
                    scroll = true
                }
                // The list is cleared and refilled rather than reassigned, so the activity keeps
                // the same list instance.
                messages.clear()
                messages.addAll(list)
                val adapter = activity.adapter
                if (adapter != null) {
                    // A fresh copy goes to the adapter, so the list it holds is not the one the
                    // next call clears. With a null adapter the data is still replaced, but
                    // nothing is submitted and no scroll happens.
                    adapter.submitList(messages.toList(), ScrollToLastRunnable(activity, scroll))
                }
            }
        }
        return Unit
    }
}
