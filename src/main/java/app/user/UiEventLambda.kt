package app.user

import android.view.View
import com.synerix.android.features.server.resp.RespNumberGreeting
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity

/**
 * Shared lambda: kind 0 tells whether a greeting has the id held in target; kind 4 buys the pack
 * chosen on the verification credit screen.
 */
class UiEventLambda(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> (p1 as RespNumberGreeting).id == target as String
            else -> {
                p1 as View
                val activity = target as VerificationCreditIapActivity
                activity.selectedProductId?.let { activity.purchaseProduct(it) }
                Unit
            }
        }
    }
}
