/*
 * Closes swiped-open rows in the number sheet as soon as the user starts dragging the list; idle
 * and settling states are ignored.
 */
package app.calls.history

import androidx.recyclerview.widget.RecyclerView

/**
 * 号码列表开始拖动时调用 NumberBottomSheet.updateSwipeLayouts。
 */
class NumberListScrollListener(private val fragment: NumberBottomSheet) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.closeSwipedItems()
        }
    }
}
