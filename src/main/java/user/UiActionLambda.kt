package user

import android.view.View
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity

/**
 * Click handler shared by screens: kind picks the branch and the target type it casts to.
 */
class UiActionLambda(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> {
                val activity = target as VerificationCreditIapActivity
                activity.selectProduct(activity.standardPackId)
            }
        }
    }
}
