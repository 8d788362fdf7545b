/*
 * Callback that dispatches on kind and casts its untyped arguments per branch. Kind 0 handles a
 * tap on a bottom sheet number row: it closes swiped rows, and if the tapped row was open and the
 * Call Text tab is active, it makes that row the only selected one. Any other kind buys a plan
 * from a profile dialog, then dismisses the dialog.
 */
package app.calls.history

import app.databinding.ProfileBinding2
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2
import kotlin.jvm.functions.Function1
import com.google.android.material.bottomsheet.BottomSheetDialog

class ItemClickAction(private val holder:Any?,private val owner:Any?,private val adapter:Any?,private val kind:Int):Function1<Any?,Any?>{
    override fun invoke(p1:Any?):Any?{
        when(kind){
            0->{
                val viewHolder=holder as NumberBottomSheet.NumberAdapter.NumberViewHolder
                val sheet=owner as NumberBottomSheet
                // Both branches close swiped rows. Only a row that was open goes on to the
                // selection logic.
                if(!viewHolder.binding.swipeLayout.isOpened) {
                    sheet.closeSwipedItems()
                }else{
                    sheet.closeSwipedItems()
                    val numberAdapter=adapter as NumberBottomSheet.NumberAdapter
                    val item=numberAdapter.currentList.getOrNull(viewHolder.bindingAdapterPosition) ?: return Unit
                    if(sheet.selectedTab=="Call Text"){
                        // Expired numbers can't be selected, and the current selection stays.
                        if(item.number?.isExpired==true){
                            return Unit
                        }
                        // Only the tapped item stays selected
                        numberAdapter.currentList.forEachIndexed { index, entry->
                            if(entry==item){
                                if(!entry.selected){
                                    entry.selected=true
                                    numberAdapter.notifyItemChanged(index,Unit)
                                }
                            }else if(entry.selected){
                                entry.selected=false
                                numberAdapter.notifyItemChanged(index,Unit)
                            }
                        }
                    }
                }
                return Unit
            }
            else->{
                val binding=holder as ProfileBinding2
                val activity=owner as LaunchIapActivityV2
                val planId=activity.defaultPlanId
                // A selected layoutPrimary buys with the weekly plan ids, otherwise the yearly
                // ones. The default plan id is used for both.
                if (binding.layoutPrimary.isSelected){
                    activity.purchaseProductWithPlan(planId, activity.weeklyPlanIds, null)
                }else{
                    activity.purchaseProductWithPlan(planId, activity.yearlyPlanIds, null)
                }
                (adapter as BottomSheetDialog).dismiss()
                return Unit
            }
        }
    }
}
