package app.ui.listeners

import android.os.Bundle
import android.view.View
import analytics.Analytics
import net.garrimex.init.GarriMexSupport

/**
 * Logs the troubleshooting question type before opening the help screen for E005.
 */
class TroubleshootingHelpAction : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    p1 as View
    val bundle = Bundle()
    bundle.putString("type", "troubleshooting")
    Analytics.track(bundle, "sn_8_1_helpcenter_questype_tap")
    GarriMexSupport.show("E005")
    return Unit
  }
}
