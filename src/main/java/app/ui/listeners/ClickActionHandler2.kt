/*
 * A single click callback shared by several screens, where kind picks both the action and the type
 * that target is cast to, so a kind paired with the wrong target throws ClassCastException. The
 * actions start a dial, close a screen, open contact search, route from a number sheet, or open
 * the terms page in a web screen.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.calls.history.ContactListFragment
import app.calls.history.NumberBottomSheet
import analytics.Analytics
import app.measurement2.DialHelper
import router.ActivityRouter
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.CallHistoryDetailActivity
import com.synerix.talk.now.android.ui.NumberTestActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.contact.SearchContactActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1
import androidx.core.os.bundleOf

class ClickActionHandler2(
    val target: Any,
    val kind: Int
) : (View) -> Any {
    override fun invoke(view: View): Any {
        when (kind) {
            0 -> {
                val activity = target as CallHistoryDetailActivity
                DialHelper.startDial(activity, activity.phoneNumber, null)
            }
            1 -> {
                val activity = target as NumberTestActivity
                activity.finish()
            }
            2 -> {
                val fragment = target as ContactListFragment
                val context = fragment.requireActivity()
                context.startActivity(Intent(context, SearchContactActivity::class.java))
            }
            3 -> {
                val sheet = target as NumberBottomSheet
                // The tab label is compared as an exact string; any other value takes the OTP
                // route, and both routes log the same event name with a different type.
                if (sheet.selectedTab == "Call Text") {
                    Analytics.logEvent(
                        bundleOf("type" to "number"),
                        "sn_4_home_showall_getnum",
                    )
                    ActivityRouter.openNumber(sheet.requireActivity())
                } else {
                    Analytics.logEvent(
                        bundleOf("type" to "otp"),
                        "sn_4_home_showall_getnum",
                    )
                    ActivityRouter.openOtp(sheet.requireActivity())
                }
                // The sheet is dismissed after routing, with state loss allowed so that the call
                // does not throw if the host has already saved its state.
                sheet.dismissAllowingStateLoss()
            }
            else -> {
                // Every kind other than 0 to 3 lands here, including negative values.
                val activity = target as LaunchIapActivityV1
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("extra_web_url", "https://app-legal.example/android/terms_of_use.html")
                intent.putExtra("extra_web_title", activity.getString(R.string.web_terms_of_use))
                activity.startActivity(intent)
            }
        }
        // The result is always Unit; the Any return type only satisfies the (View) -> Any function
        // type.
        return Unit
    }
}
