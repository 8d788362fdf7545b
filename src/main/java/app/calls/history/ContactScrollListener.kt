/*
 * Closes every swiped-open contact row as soon as the user starts dragging the list, through
 * ContactListFragment.closeOpenedItems.
 */
package app.calls.history

import androidx.recyclerview.widget.RecyclerView

class ContactScrollListener(private val fragment : ContactListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ContactListFragment.closeOpenedItems(fragment)
        }
    }
}
