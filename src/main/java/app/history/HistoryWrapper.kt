/*
 * Wraps an optional CallHistory with an expanded flag and a view type, and supplies the DiffUtil
 * callback that pairs rows by the history's id and type.
 */
package app.history

import androidx.recyclerview.widget.DiffUtil

data class HistoryWrapper(
    val history: CallHistory? = null,
    var expanded: Boolean = false,
    val viewType: Int = 0
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<HistoryWrapper>() {
            override fun areContentsTheSame(oldItem: HistoryWrapper, newItem: HistoryWrapper): Boolean {
                // Expanding or collapsing a row changes its content, so the row is rebound.
                return oldItem.viewType == newItem.viewType && oldItem.expanded == newItem.expanded && oldItem.history == newItem.history
            }

            override fun areItemsTheSame(oldItem: HistoryWrapper, newItem: HistoryWrapper): Boolean {
                // Wrappers without a history give null on both sides, so they match one another.
                return (oldItem.history?.id == newItem.history?.id)
                        && (oldItem.history?.type == newItem.history?.type)
            }
        }
    }
}
