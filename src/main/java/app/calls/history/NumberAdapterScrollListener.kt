/*
 * Reacts only when the list enters the dragging state, so the settling and idle states after a
 * drag do not call revealNewItems.
 */
package app.calls.history

import androidx.recyclerview.widget.RecyclerView

/**
 * 历史列表开始拖动时调用 HistoryFragment.revealNewItems。
 */
class NumberAdapterScrollListener(private val adapter: HistoryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            adapter.revealNewItems()
        }
    }
}
