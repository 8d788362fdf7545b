/*
 * Copies each row's swipe open or close into its item's expanded flag, finding the item by the
 * holder's current adapter position.
 */
package app.calls.history

import com.chauthai.swipereveallayout.SwipeRevealLayout

/**
 * 侧滑状态变化时同步条目的 expanded 标记。
 */
class SwipeStateListener2(
    private val holder: HistoryFragment.HistoryAdapter.ItemHolder,
    private val itemAdapter: HistoryFragment.HistoryAdapter,
) : SwipeRevealLayout.SwipeListener {
    override fun onClosed(view: SwipeRevealLayout) {
        val pos = holder.bindingAdapterPosition
        // getOrNull turns a holder without a valid position into a no-op instead of an exception.
        itemAdapter.currentList.getOrNull(pos)?.expanded = false
    }

    override fun onOpened(view: SwipeRevealLayout) {
        val pos = holder.bindingAdapterPosition
        itemAdapter.currentList.getOrNull(pos)?.expanded = true
    }
}
