package app.ui.listeners

import android.content.Intent
import android.view.View
import app.calls.history.HomeFragment
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity

/**
 * The home screen's pending-credit text opens the same offer as its icon.
 */
class ViewClickDispatcher(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as View
        val activity = (target as HomeFragment).requireActivity()
        activity.startActivity(Intent(activity, SkipTrialIapActivity::class.java))
    }
}
