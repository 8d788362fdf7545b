package app.ui.listeners

import android.view.View
import analytics.Analytics
import net.garrimex.init.GarriMexSupport

/**
 * Logs the search tap before opening the help screen's search entrance, E001.
 */
class HelpSearchClickAction : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    p1 as View
    Analytics.track(null, "sn_8_1_helpcenter_search_tap")
    GarriMexSupport.show("E001")
    return Unit
  }
}
