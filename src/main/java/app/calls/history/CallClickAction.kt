/*
 * When a number row in the bottom sheet is tapped, looks up that row's item and opens the
 * expired-number purchase flow for its number.
 */
package app.calls.history

import app.iap.ui.ExpiringNumberIapRouter

class CallClickAction(
    private val holder: NumberBottomSheet.NumberAdapter.NumberViewHolder,
    private val adapter: NumberBottomSheet.NumberAdapter,
    private val fragment: NumberBottomSheet
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A stale or missing adapter position gives null from getOrNull, and the tap then does
        // nothing.
        val item=adapter.differ.currentList.getOrNull(holder.bindingAdapterPosition)
        if(item==null){
            return Unit
        }
        val number=item.number?:return Unit
        ExpiringNumberIapRouter.openExpiredIap(number,fragment.requireActivity())
        return Unit
    }
}
