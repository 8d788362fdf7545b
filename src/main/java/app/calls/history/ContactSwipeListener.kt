package app.calls.history

import com.chauthai.swipereveallayout.SwipeRevealLayout

class ContactSwipeListener(
    private val adapter: NumberAdapter,
    private val holder: NumberViewHolder
) : SwipeRevealLayout.d_2 {
    override fun a() {
        // getOrNull covers a holder with no adapter position (-1) or a shorter list; such
        // callbacks change nothing.
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        item?.expanded = false
    }

    override fun b() {
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        item?.expanded = true
    }
}
