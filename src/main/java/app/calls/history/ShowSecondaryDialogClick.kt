/*
 * Counterpart of the primary selection handler, with the same swipe reset, lookup and dialog. It
 * uses the secondary contact strings and sets a ViewModelInitAction carrying the sheet and the
 * number as the dialog action.
 */
package app.calls.history

import android.view.View
import app.calls.history.NumberBottomSheet.NumberAdapter
import app.verify.country.CountryDialog
import com.synerix.talk.now.android.R

class ShowSecondaryDialogClick(
    private val holder: NumberAdapter.CodeViewHolder,
    private val adapter: NumberAdapter,
    private val fragment: NumberBottomSheet
) : (View) -> Unit {
    override fun invoke(view: View) {
        NumberBottomSheet.updateSwipeLayouts(fragment)
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        // A stale position, or an entry without a number, stops the method before any dialog is
        // created.
        val tnNumber = item?.number ?: return
        CountryDialog(fragment.requireActivity()).apply {
            action = ViewModelInitAction(fragment, tnNumber)
            binding?.tertiaryText?.visibility = View.VISIBLE

        }.show(
            fragment.getString(R.string.secondary_contact_selection),
            fragment.getString(R.string.select_secondary_contact_no_with_srim)
        )
    }
}
