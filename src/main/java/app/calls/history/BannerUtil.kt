package app.calls.history

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import adunit.AdUnit
import app.databinding.ListScreenBaseBinding
import app.numbers.preload.UserSupportAgent
import app.user.UserInfoAgent
import com.synerix.talk.now.android.ui.HelpCenterActivity

/** The contact tab's banner ad and its support-message button. */
object BannerUtil {
    /**
     * Unread support messages open the support chat; with none, openHelpCenter decides whether the
     * help center opens instead.
     */
    fun showUnreadSupportMessageDialog(activity: Activity, openHelpCenter: Boolean) {
        if ((UserSupportAgent.unreadCount.value ?: 0) > 0) {
            UserSupportAgent.resetSupport()
        } else if (openHelpCenter) {
            activity.startActivity(Intent(activity, HelpCenterActivity::class.java))
        }
    }

    /**
     * Shows the banner in the tab's ad container, once per request; a null banner or a
     * subscription empties and hides the container.
     */
    fun handleTnBanner(activity: Activity, binding: ListScreenBaseBinding, banner: Pair<AdUnit, Int>?) {
        val container = binding.flAdView ?: return
        if (banner == null || UserInfoAgent.hasSubscription() || activity.isFinishing) {
            container.removeAllViews()
            container.tag = null
            container.visibility = View.GONE
        } else if (container.tag != banner.second || container.childCount == 0) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            banner.first.show(container, layoutParams)
            container.tag = banner.second
            container.visibility = View.VISIBLE
        }
    }
}
