/*
 * Shows the rename dialog for the number in the tapped home-list row after updating swipe layouts.
 * The row is found by adapter position; a position with no wrapper, or a wrapper with no number,
 * stops there.
 */
package app.calls.history

import app.contacts.TNNumber
class ItemPrimaryClick internal constructor(
    private val holder: HomeFragment.ContactAdapter.ContactViewHolder,
    private val adapter: HomeFragment.ContactAdapter,
    private val fragment: HomeFragment
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        HomeFragment.updateSwipeLayouts(fragment)
        val wrapper = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        if (wrapper != null) {
            val number: TNNumber? = wrapper.number
            if (number != null) {
                holder.showRenameDialog(number)
                return Unit
            }
            return Unit
        }
        return Unit
    }
}
