package listeners

import android.view.View
import iap.BaseIapActivity

/**
 * Click handler shared by the offer screens: opens the privacy policy.
 */
class PrivacyClickListener(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> (target as BaseIapActivity).openPrivacyPolicy()
        }
    }
}
