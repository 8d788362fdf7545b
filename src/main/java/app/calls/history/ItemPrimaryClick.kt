package app.calls.history

import app.contacts.TNNumber
import app.functions.Callback2

/**
 * Opens the rename dialog for the row's number.
 */
class ItemPrimaryClick internal constructor(
    private val holder: HomeFragment.ContactAdapter.ContactViewHolder,
    private val adapter: HomeFragment.ContactAdapter,
    private val fragment: HomeFragment
) : Callback2 {
    override fun invoke(it: Any?): Any {
        HomeFragment.updateSwipeLayouts(fragment)
        // A stale position or -1 gives null, and the click is dropped.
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
