package ads

import android.content.Intent
import android.view.View
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationIapActivity

/**
 * Click handler shared by screens: kind picks the branch and the target type it casts to.
 */
class ClickLambda(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> {
                val activity = target as VerificationIapActivity
                activity.creditIapLauncher.launch(Intent(activity, VerificationCreditIapActivity::class.java))
            }
        }
    }
}
