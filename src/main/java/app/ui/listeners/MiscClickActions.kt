package app.ui.listeners

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.calls.history.HomeFragment
import app.verify.country.VerifyMethodFragment
import com.synerix.talk.now.android.ui.HelpCenterActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.FinalIapActivity

/**
 * `kind` selects the branch, and `target` must have the type that branch casts to, or the cast
 * throws. The argument is the clicked view.
 */
class MiscClickActions(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val view = value as View
        when (kind) {
            0 -> {
                // The fourth top question opens the help site's top-question pages, titled with the
                // question's text.
                val activity = target as HelpCenterActivity
                activity.startActivity(Intent(activity, WebActivity::class.java).apply {
                    putExtra("extra_web_url", "https://help.example/android/top_questions/")
                    putExtra("extra_web_title", (view as TextView).text.toString())
                })
            }

            2 -> (target as HomeFragment).showNumberBottomSheet()

            3 -> (target as FinalIapActivity).selectPlan(view)

            else -> (target as VerifyMethodFragment).updateSelection(true)
        }
    }
}
