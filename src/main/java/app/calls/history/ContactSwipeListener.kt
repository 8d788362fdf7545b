/*
 * Copies a number row's swipe state into the expanded flag of the matching NumberAdapter item, so
 * that the state can be restored when rows are rebound.
 */
package app.calls.history

import app.calls.history.NumberBottomSheet.NumberAdapter
import app.calls.history.NumberBottomSheet.NumberAdapter.NumberViewHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout

class ContactSwipeListener(
    private val adapter: NumberAdapter,
    private val holder: NumberViewHolder
) : SwipeRevealLayout.SwipeListener {
    override fun onClosed(view: SwipeRevealLayout) {
        // The position is read when the event fires; getOrNull yields null for NO_POSITION (-1) or
        // an out-of-range index, so such events are ignored.
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        item?.expanded = false
    }

    override fun onOpened(view: SwipeRevealLayout) {
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        item?.expanded = true
    }
}
