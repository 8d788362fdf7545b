/*
 * Shares the tapped home-list row's number via holder.shareNumber. Swipe layouts are updated first
 * on every tap. The wrapper comes from getCurrentList at the holder's adapter position, and a
 * missing wrapper or number skips sharing.
 */
package app.calls.history

import app.contacts.TNNumber
import app.history.NumberWrapper

class ItemTertiaryClick internal constructor(
    private val holder: HomeFragment.ContactAdapter.ContactViewHolder,
    private val adapter: HomeFragment.ContactAdapter,
    private val fragment: HomeFragment
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        HomeFragment.updateSwipeLayouts(fragment)
        val wrapper: NumberWrapper? =
            adapter.getCurrentList().getOrNull(holder.bindingAdapterPosition)
        if (wrapper != null) {
            val number: TNNumber? = wrapper.number
            if (number != null) {
                holder.shareNumber(number)
                return Unit
            }
            return Unit
        }
        return Unit
    }
}
