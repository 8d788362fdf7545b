/*
 * The click argument must be a View and target must be a HomeFragment, or the cast throws
 * ClassCastException.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.calls.history.HomeFragment
import com.synerix.talk.now.android.ui.ad.RewardCreditActivity

/**
 * The home screen's ad-credit animation opens the rewarded-ad credit screen.
 */
class ViewActionDispatcher(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as View
        // requireActivity throws IllegalStateException when the fragment has no activity.
        val activity = (target as HomeFragment).requireActivity()
        activity.startActivity(Intent(activity, RewardCreditActivity::class.java))
    }
}
