/*
 * On click, records the help-center contact-us tap with no extra parameters and then calls
 * UserSupportAgent.resetSupport.
 */
package app.ui.listeners

import android.view.View
import analytics.Analytics
import app.numbers.preload.UserSupportAgent

class HelpContactUsClick : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    p1 as View
    Analytics.track(null, "sn_8_1_helpcenter_contactus_tap")
    UserSupportAgent.resetSupport()
    return Unit
  }
}
