/*
 * Handles a click on a history row. When the row's swipe layout is closed, it opens
 * CallHistoryDetailActivity for the row's call, passing digit-extracted remote and local numbers.
 * In every case it then calls HistoryFragment.revealNewItems.
 */
package app.calls.history

import android.content.Intent
import android.view.View
import app.calls.history.HistoryFragment.HistoryAdapter
import app.calls.history.HistoryFragment.HistoryAdapter.ItemHolder
import app.format.FormatUtils
import com.synerix.talk.now.android.ui.CallHistoryDetailActivity

class OpenCallHistoryDetailClick(
    private val holder: ItemHolder,
    private val adapter: HistoryAdapter,
    private val fragment: HistoryFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A row whose swipe layout is not closed skips the lookup and opens no detail screen.
        if (holder.binding.swipeLayout.isClosed) {
            // call history detail
            val position = holder.bindingAdapterPosition
            val item = adapter.currentList.getOrNull(position)
            val callHistory = item?.history
            if (callHistory != null) {
                // For inbound calls the caller is the remote side, so callerNumber goes into
                // remote_num and calleeNumber into local_num. Outbound calls swap the two. Any
                // other type string opens nothing.
                val isInbound = callHistory.type == "callInbound"
                val number = callHistory.calleeNumber
                val relative = callHistory.callerNumber
                if (isInbound) {
                    val context = fragment.requireContext()
                    Intent(context, CallHistoryDetailActivity::class.java).apply {
                        putExtra("remote_num", FormatUtils.extractDigits(relative))
                        putExtra("local_num", FormatUtils.extractDigits(number))
                    }.also { context.startActivity(it) }
                }
                else if (callHistory.type == "callOutbound") {
                    val context = fragment.requireContext()
                    Intent(context, CallHistoryDetailActivity::class.java).apply {
                        putExtra("remote_num", FormatUtils.extractDigits(number))
                        putExtra("local_num", FormatUtils.extractDigits(relative))
                    }.also { context.startActivity(it) }
                }
            }
        }
        // This runs whether or not a detail screen opened, including for rows without a history
        // entry.
        HistoryFragment.revealNewItems(fragment)
    }
}
