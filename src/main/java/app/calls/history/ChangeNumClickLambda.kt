/*
 * A click callback that picks its action by kind. Kind 0 opens the store page for
 * SettingFragment's context. Any other kind drives ChangeNumIapActivity: it upgrades an existing
 * change-number purchase, or buys productId when there is none.
 */
package app.calls.history

import android.view.View
import app.iap.PurchaseAgent
import app.measurement2.StoreLinkHelper.Companion.openStorePage
import com.synerix.talk.now.android.ui.iap.ChangeNumIapActivity

class ChangeNumClickLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        p0 as View
        when (kind) {
            0 -> {
                val fragment = target as SettingFragment
                openStorePage(fragment.requireContext())
            }
            else -> {
                val activity = target as ChangeNumIapActivity
                if (PurchaseAgent.hasChangeNumberPurchase()) {
                    activity.upgradeNumber(activity.activePurchase, true, true)
                } else
                    activity.purchaseProduct(activity.productId)
            }
        }
    }
}
