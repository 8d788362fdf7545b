package app.calls.history

import app.calls.history.NumberBottomSheet.NumberAdapter
import com.chauthai.swipereveallayout.SwipeRevealLayout

class SwipeStateListener(
    private val adapter: NumberAdapter,
    private val holder: NumberAdapter.CodeViewHolder
) : SwipeRevealLayout.d_2 {
    /**
     * a() clears the row's expanded flag and b() sets it. A stale position is ignored.
     */
    override fun a() {
        val item = adapter.differ.currentList.getOrNull(holder.bindingAdapterPosition)
        item?.expanded = false
    }

    override fun b() {
        val item = adapter.differ.currentList.getOrNull(holder.bindingAdapterPosition)
        item?.expanded = true
    }
}
