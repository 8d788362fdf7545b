/*
 * Deletes a number entry when clicked. It first removes the entry with the row's activateId from
 * the in-memory list in VerifyAgent2, then deletes the stored record through VerifyAgent on the IO
 * dispatcher.
 */
package app.calls.history

import android.view.View
import app.calls.history.NumberBottomSheet.NumberAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import verify2.VerifyAgent
import verify2.VerifyAgent2

class DeleteRecordOnClick(
    private val holder: NumberAdapter.CodeViewHolder,
    private val adapter: NumberAdapter,
    private val fragment: NumberBottomSheet
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Swipe layouts are updated before the lookup, so this runs even when the click ends early
        // below.
        NumberBottomSheet.updateSwipeLayouts(fragment)
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        val tnNumber = item?.number ?: return
        val id = tnNumber.activateId
        val numbers = VerifyAgent2.otpNumbersState.value ?: return
        val remaining = numbers.toMutableList()
        // Only the first entry with a matching activateId is removed. When there is no state or no
        // match, nothing is updated or deleted.
        val target = remaining.firstOrNull { it.activateId == id } ?: return
        remaining.remove(target)
        VerifyAgent2.updateNumberList(remaining)
        // the local list is updated first, the stored record is removed in the background
        MainScope().launch(Dispatchers.IO) {
            VerifyAgent.deleteNumber(id)
        }
    }
}
