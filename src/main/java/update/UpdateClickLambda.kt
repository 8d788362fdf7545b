package update

import android.view.View
import com.synerix.talk.now.android.ui.iap.RetentionIapActivityV2

/**
 * Click handler shared by screens: kind picks the branch and the target type it casts to.
 */
class UpdateClickLambda(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> {
                val activity = target as RetentionIapActivityV2
                activity.purchaseProductWithPlan(activity.productId, activity.retentionIds, null)
            }
        }
    }
}
