/*
 * Logs the help-center tap with a null first argument, then resets UserSupportAgent; the clicked
 * view is ignored.
 */
package app.calls.history

import android.view.View
import analytics.Analytics
import app.numbers.preload.UserSupportAgent

/**
 * 帮助中心按钮的点击处理：上报点击事件后交给 UserSupportAgent。
 */
class HelpCenterClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        Analytics.logEvent(null, "sn_8_setting_helpcenter_newmsg_tap")
        UserSupportAgent.resetSupport()
    }
}
