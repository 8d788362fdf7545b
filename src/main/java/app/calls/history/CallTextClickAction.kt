/*
 * Looks up the tapped row the same way as the call-click action but opens the general purchase
 * flow for its number. A missing row or a null number does nothing.
 */
package app.calls.history

import app.iap.ui.ExpiringNumberIapRouter

class CallTextClickAction(private val holder: NumberBottomSheet.NumberAdapter.NumberViewHolder, private val adapter: NumberBottomSheet.NumberAdapter, private val fragment:NumberBottomSheet):Function1<Any?,Any?>{
    override fun invoke(p1:Any?):Any?{
        val item=adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        if(item==null){
            return Unit
        }
        val number=item.number?:return Unit
        ExpiringNumberIapRouter.openGeneralIap(number,fragment.requireActivity())
        return Unit
    }
}
