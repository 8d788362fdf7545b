package navigation

import android.view.View
import com.synerix.talk.now.android.ui.iap.NumberExpiringIapActivity

/**
 * Click handler shared by screens: kind picks the branch and the target type it casts to.
 */
class NavigateClickHandler(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> (target as NumberExpiringIapActivity).openPrivacyPolicy()
        }
    }
}
