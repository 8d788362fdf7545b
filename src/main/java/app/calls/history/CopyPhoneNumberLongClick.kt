/*
 * Follows the same long-press copy flow as the other copy handler. The difference is that the
 * clipboard call uses the fragment's context, while the toast still needs the activity.
 */
package app.calls.history

import android.view.View
import app.calls.history.NumberBottomSheet.NumberAdapter
import app.toast.ToastHelper
import app.measurement2.DialHelper
import com.synerix.talk.now.android.R

class CopyPhoneNumberLongClick(
    private val holder: NumberAdapter.CodeViewHolder,
    private val adapter: NumberAdapter,
    private val fragment: NumberBottomSheet
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val item = adapter.differ.currentList.getOrNull(holder.bindingAdapterPosition)
        // If the position is stale or the entry has no number, the method returns false before
        // anything is copied.
        val tnNumber = item?.number ?: return false
        fragment.context?.let {
            DialHelper.copyToClipboard(it, "phone number", tnNumber.number)
        }
        fragment.activity?.let {
            ToastHelper.show(
                it,
                fragment.getString(R.string.phone_number_copied)
            )
        }
        // Returning true consumes the long press once the copy has been attempted.
        return true
    }
}
