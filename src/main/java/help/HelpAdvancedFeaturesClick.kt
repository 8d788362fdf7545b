package help

import android.os.Bundle
import android.view.View
import analytics.Analytics
import net.garrimex.init.GarriMexSupport

/**
 * Logs the advanced_features question type before opening the help screen for E007.
 */
class HelpAdvancedFeaturesClick(val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    p1 as View
    val bundle = Bundle()
    bundle.putString("type", "advanced_features")
    Analytics.track(bundle, "sn_8_1_helpcenter_questype_tap")
    GarriMexSupport.show("E007")
    return Unit
  }
}
