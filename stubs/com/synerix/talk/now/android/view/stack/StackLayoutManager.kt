// Stand-in for the stack layout manager library (com.synerix.talk.now.android.view.stack, not
// served by Maven Central here). It stacks the items in one place, each following item shifted by
// itemOffset; scrolling moves through them one item per item height, and pager mode settles on
// the nearest item.
package com.synerix.talk.now.android.view.stack

import androidx.recyclerview.widget.RecyclerView

class StackLayoutManager(private val orientation: ScrollOrientation) : RecyclerView.LayoutManager() {

    enum class ScrollOrientation { LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP }

    fun interface ItemChangedListener {
        fun onItemChanged(position: Int)
    }

    private var itemOffset = 0
    private var pagerMode = false
    private var pagerFlingVelocity = 0
    private var itemChangedListener: ItemChangedListener? = null
    private var scrollOffset = 0
    private var itemSize = 0
    private var lastPosition = -1

    fun setItemOffset(offset: Int) {
        itemOffset = offset
        requestLayout()
    }

    fun setPagerMode(enabled: Boolean) {
        pagerMode = enabled
    }

    fun setPagerFlingVelocity(velocity: Int) {
        pagerFlingVelocity = velocity
    }

    fun setItemChangedListener(listener: ItemChangedListener?) {
        itemChangedListener = listener
    }

    fun getFirstVisibleItemPosition(): Int = if (itemSize == 0) 0 else scrollOffset / itemSize

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT,
    )

    override fun isAutoMeasureEnabled() = true

    override fun canScrollVertically() =
        orientation == ScrollOrientation.BOTTOM_TO_TOP || orientation == ScrollOrientation.TOP_TO_BOTTOM

    override fun canScrollHorizontally() = !canScrollVertically()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrollOffset = 0
            return
        }
        scrollOffset = scrollOffset.coerceIn(0, maxOffset())
        val first = getFirstVisibleItemPosition().coerceAtMost(itemCount - 1)
        val last = minOf(itemCount - 1, first + VISIBLE_ITEMS - 1)
        for (position in last downTo first) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            if (position == first) itemSize = if (canScrollVertically()) height else width
            val shift = (position - first) * itemOffset
            val moved = if (position == first) scrollOffset - first * itemSize else 0
            val (dx, dy) = when (orientation) {
                ScrollOrientation.BOTTOM_TO_TOP -> 0 to shift - moved
                ScrollOrientation.TOP_TO_BOTTOM -> 0 to -shift + moved
                ScrollOrientation.RIGHT_TO_LEFT -> shift - moved to 0
                ScrollOrientation.LEFT_TO_RIGHT -> -shift + moved to 0
            }
            layoutDecoratedWithMargins(
                view, paddingLeft + dx, paddingTop + dy, paddingLeft + dx + width, paddingTop + dy + height,
            )
        }
        notifyPosition()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(if (orientation == ScrollOrientation.TOP_TO_BOTTOM) -dy else dy, recycler, state)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(if (orientation == ScrollOrientation.LEFT_TO_RIGHT) -dx else dx, recycler, state)

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scrollOffset + delta).coerceIn(0, maxOffset())
        val consumed = target - scrollOffset
        scrollOffset = target
        onLayoutChildren(recycler, state)
        return consumed
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && pagerMode && itemSize > 0) {
            val settled = ((scrollOffset + itemSize / 2) / itemSize) * itemSize
            if (settled != scrollOffset) {
                scrollOffset = settled
                requestLayout()
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        scrollOffset = position * itemSize
        requestLayout()
    }

    private fun maxOffset() = maxOf(0, (itemCount - 1) * itemSize)

    private fun notifyPosition() {
        val position = getFirstVisibleItemPosition()
        if (position != lastPosition) {
            lastPosition = position
            itemChangedListener?.onItemChanged(position)
        }
    }

    private companion object {
        const val VISIBLE_ITEMS = 3
    }
}
