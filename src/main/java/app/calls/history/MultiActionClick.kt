/*
 * Dispatches a click by kind, casting target to the type that kind needs. Kind 0 switches a
 * ContactListFragment to the device tab. Kind 1 passes the view to
 * LaunchIapActivityV1.updateSelectedPlan, and any other kind runs a MessageAdapter's
 * actionListener if set.
 */
package app.calls.history

import android.view.View
import app.chat.ui.MessageAdapter
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1

class MultiActionClick(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        // The argument must be a View; null or any other value throws here before any kind is
        // handled.
        val view = it as View
        when (kind) {
            0 -> {
                val fragment = target as ContactListFragment
                if (fragment.currentTab != "device") { // 已选中则能避免重复刷新
                    fragment.currentTab = "device"
                    fragment.adapter.submitList(
                        emptyList(),
                        ContactListCommitCallback(fragment, 0)
                    )
                }
                // selectTab runs on every tap, while the empty-list submit above runs only when
                // the tab actually changes.
                fragment.selectTab("device")
                return Unit
            }

            1 -> {
                (target as LaunchIapActivityV1).updateSelectedPlan(view)
                return Unit
            }

            else -> {
                (target as MessageAdapter).actionListener?.invoke()
                return Unit
            }
        }
    }
}
