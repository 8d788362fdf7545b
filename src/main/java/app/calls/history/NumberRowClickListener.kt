/*
 * Handles a tap on a history row and opens a screen chosen by the entry's type. The row is found
 * by its current adapter position, and revealNewItems runs on every tap. Call rows also go through
 * markAsRead, which cancels a pending notification keyed by timestamp. It then sets the read flag
 * in the shared CallHistoryStorage list and saves the entry on an IO coroutine.
 */
package app.calls.history

import android.app.NotificationManager
import android.view.View
import app.history.CallHistory
import app.callhistory.CallHistoryStorage
import app.callhistory.SaveCallHistoryCoroutine
import app.context.AppContextProvider
import app.firebase.CallListener
import app.format.FormatUtils
import app.measurement2.DialHelper
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 历史记录条目的点击处理：按记录类型打开会话、语音信箱或回拨，最后收起侧滑布局。
 *
 * 通话记录在回拨后会取消对应通知并标记为已读。
 */
class NumberRowClickListener(
    private val holder: HistoryFragment.HistoryAdapter.ItemHolder,
    private val itemAdapter: HistoryFragment.HistoryAdapter,
    private val adapter: HistoryFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // While the row's swipe actions are showing, a tap opens nothing and only reaches the
        // final revealNewItems call.
        if (holder.binding.swipeLayout.isClosed) {
            val pos = holder.bindingAdapterPosition
            // getOrNull turns NO_POSITION (-1), or an index that is stale after a list change,
            // into a no-op tap.
            val item = itemAdapter.currentList.getOrNull(pos)
            val history = item?.history
            if (history != null) {
                // A type string that matches no branch opens nothing.
                when (history.type) {
                    "callInbound" -> {
                        // For an inbound call, the caller's digits are dialed and the callee
                        // number is passed as the second argument; the outbound branch swaps the
                        // two.
                        DialHelper.startDial(
                            adapter.requireActivity(),
                            FormatUtils.extractDigits(history.callerNumber),
                            history.calleeNumber,
                        )
                        markAsRead(history)
                    }

                    "callOutbound" -> {
                        DialHelper.startDial(
                            adapter.requireActivity(),
                            FormatUtils.extractDigits(history.calleeNumber),
                            history.callerNumber,
                        )
                        markAsRead(history)
                    }

                    "message" -> {
                        MessageActivity.Launcher.openConversation(
                            adapter.requireContext(),
                            history.conversationId,
                            history.callerNumber,
                            history.calleeNumber,
                        )
                    }

                    "voicemail" -> {
                        VoicemailListActivity.Launcher.isValidConversation(
                            adapter.requireContext(),
                            history.callerNumber,
                            history.calleeNumber,
                            history.isRead
                        )
                    }
                }
            }
        }
        adapter.revealNewItems()
    }

    private fun markAsRead(call: CallHistory) {
        // Entries that are already read are skipped, so neither notifications nor storage are
        // touched.
        if (!call.isRead) {
            // Failures while looking up or cancelling the notification are swallowed, so the read
            // flag is still stored.
            runCatching {
                val nm = AppContextProvider.get().getSystemService(NotificationManager::class.java)
                val id = CallListener.notificationIds[call.timestamp]
                if (id != null) {
                    nm.cancel(id)
                    CallListener.notificationIds.remove(call.timestamp)
                }
            }

            val storageLiveData = CallHistoryStorage.callHistory
            // Assigning the copied list back publishes the change to observers. The entry object
            // is shared with the old list and is changed in place.
            val currentList = storageLiveData.value?.toMutableList() ?: mutableListOf()
            val callHistory =
                currentList.firstOrNull { it.id == call.id } ?: return
            if (!callHistory.isRead) {
                callHistory.isRead = true
                storageLiveData.value = currentList
                // The save runs on the IO dispatcher to keep storage work off the main thread.
                MainScope().launch(Dispatchers.IO) {
                    SaveCallHistoryCoroutine(callHistory)
                }
            }
        }
    }
}
