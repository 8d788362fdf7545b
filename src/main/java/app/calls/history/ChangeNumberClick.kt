/*
 * Opens the change-number purchase screen for the number in the tapped home-list row. Swipe
 * layouts are updated first, then the row's wrapper is looked up by its adapter position.
 */
package app.calls.history

import android.content.Intent
import app.contacts.TNNumber
import app.format.FormatUtils
import app.history.NumberWrapper
import com.synerix.talk.now.android.ui.iap.ChangeNumIapActivity

class ChangeNumberClick internal constructor(
    private val holder: HomeFragment.ContactAdapter.ContactViewHolder,
    private val adapter: HomeFragment.ContactAdapter,
    private val fragment: HomeFragment
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        HomeFragment.updateSwipeLayouts(fragment)
        // getOrNull gives null for a stale or out-of-range position such as RecyclerView's
        // NO_POSITION (-1), so a row that has left the list does nothing.
        val wrapper: NumberWrapper? = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        if (wrapper != null) {
            val number: TNNumber? = wrapper.number
            if (number != null) {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, ChangeNumIapActivity::class.java)
                intent.putExtra("number", FormatUtils.getTNExt(number.number))
                activity.startActivity(intent)
                return Unit
            }
            return Unit
        }
        return Unit
    }
}
