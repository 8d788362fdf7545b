/*
 * Handles a long press on a row in the number sheet. It finds the row's entry from the holder's
 * current adapter position, copies the entry's number to the clipboard and shows a "copied" toast,
 * both through the hosting activity.
 */
package app.calls.history

import android.view.View
import app.calls.history.NumberBottomSheet.NumberAdapter
import app.measurement2.DialHelper
import app.toast.ToastHelper
import com.synerix.talk.now.android.R

class CopyNumberLongClick(
    private val holder: NumberAdapter.CodeViewHolder,
    private val adapter: NumberAdapter,
    private val fragment: NumberBottomSheet
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val item = adapter.differ.currentList.getOrNull(holder.bindingAdapterPosition)
        // If the position is stale or the entry has no number, the method returns false, so the
        // long press is not consumed.
        val tnNumber = item?.number ?: return false
        fragment.activity?.let {
            DialHelper.copyToClipboard(it, "phone number", tnNumber.number)
        }
        fragment.activity?.let {
            ToastHelper.show(
                it,
                fragment.getString(R.string.phone_number_copied)
            )
        }
        return true
    }
}
