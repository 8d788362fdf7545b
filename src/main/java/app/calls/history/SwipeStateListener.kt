/*
 * Keeps each number entry's expanded flag in step with its row's swipe layout. Opening the layout
 * sets the flag to true and closing it sets the flag to false. The entry is looked up by the
 * holder's current position, and stale positions are ignored.
 */
package app.calls.history

import app.calls.history.NumberBottomSheet.NumberAdapter
import com.chauthai.swipereveallayout.SwipeRevealLayout

class SwipeStateListener(
    private val adapter: NumberAdapter,
    private val holder: NumberAdapter.CodeViewHolder
) : SwipeRevealLayout.SwipeListener {
    override fun onClosed(view: SwipeRevealLayout) {
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        item?.expanded = false
    }

    override fun onOpened(view: SwipeRevealLayout) {
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        item?.expanded = true
    }
}
