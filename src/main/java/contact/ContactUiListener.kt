/*
 * A function object that runs one of four screen actions, chosen by kind, and casts its target and
 * argument for each branch. Kind 0 hides the keyboard and closes search. Kind 1 passes a nullable
 * ad-unit pair to the home fragment. Kind 2 starts a purchase whose plan depends on which layout
 * is selected. Any other kind takes an index and a list of sale numbers, caches the list on the
 * number screen and, if that index is selected, redraws the list and its labels.
 */
package contact

import android.view.View
import adunit.AdUnit
import com.synerix.android.features.model.TNContactNumber
import com.synerix.android.features.server.resp.SaleNumberBean
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.contact.SearchContactActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import com.synerix.talk.now.android.ui.number.NumberUiEvent
import com.synerix.talk.now.android.ui.number.SimpleNewNumberActivity
import app.calls.history.HomeFragment
import app.ui2.hideKeyboard
// kind selects the action to run; target is the screen that owns it
class ContactUiListener(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val it = input as View
                val activity = target as SearchContactActivity
                it.hideKeyboard()
                activity.finish()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val result = input as Pair<AdUnit, Int>?
                val activity = target as HomeFragment
                activity.showAd(result)
            }
            2 -> {
                val activity = target as GeneralIapActivity
                val binder = activity.binding
                // The checks run in order: a selected footer picks yearly, otherwise a selected
                // root picks monthly, otherwise weekly, so yearly wins if both are selected.
                if (binder.footerLayout.isSelected) {
                    activity.purchaseProductWithPlan(
                        activity.getProductId(), activity.yearlySubIds, null
                    )
                } else if (binder.rootLayout.isSelected) {
                    activity.purchaseProductWithPlan(
                        activity.getProductId(), activity.monthlySubIds, null
                    )
                } else {
                    activity.purchaseProductWithPlan(
                        activity.getProductId(), activity.weeklySubIds, null
                    )
                }
            }
            else -> {
                val result = input as Pair<*, *>

                val index = (result.first as Number).toInt()
                // A null list becomes empty here, but result.second still holds the null, and that
                // later picks the resend text over the changed-number text.
                val list = result.second as List<SaleNumberBean>? ?: emptyList()
                val activity = target as SimpleNewNumberActivity

                // An empty result is not cached, so any earlier list stored under this index
                // stays.
                if (list.isNotEmpty()) {
                    val number = list.toMutableList()
                    activity.selectedNumbers[index] = number
                }

                val selectedKey = activity.selectedKey()

                // A result for an index that is not selected is only cached, and a null key leaves
                // the screen unchanged.
                if (selectedKey != null && index == selectedKey) {
                    activity.viewModel.sendNumberEvent(NumberUiEvent.DismissLoadingDialog)

                    activity.binding.recyclerView.adapter =
                        activity.NumberAdapter(list)

                    if (list.isEmpty()) {
                        activity.binding.tvRefresh.visibility = View.GONE

                        // The error label appears only when errorEnabled is set; otherwise an
                        // empty result just hides the refresh label.
                        if (activity.errorEnabled) {
                            activity.binding.tvError.visibility = View.VISIBLE
                            if (result.second == null) {
                                activity.binding.tvError.setText(R.string.txt_resend)
                            } else {
                                activity.binding.tvError.setText(R.string.txt_changed_no)
                            }
                        }
                    } else {
                        // With fewer than six numbers, for example 4, the refresh label reads as
                        // cancel; six or more shows the others text.
                        if (list.size < 6) {
                            activity.binding.tvRefresh.setText(R.string.txt_cancel)
                        } else {
                            activity.binding.tvRefresh.setText(R.string.txt_others)
                        }

                        activity.binding.tvError.visibility = View.INVISIBLE
                        activity.binding.tvRefresh.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
