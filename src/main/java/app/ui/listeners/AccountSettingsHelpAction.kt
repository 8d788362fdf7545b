package app.ui.listeners

import android.os.Bundle
import android.view.View
import analytics.Analytics
import net.garrimex.init.GarriMexSupport

/**
 * Logs the account_settings question type before opening the help screen for E004.
 */
class AccountSettingsHelpAction : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    p1 as View
    val bundle = Bundle()
    bundle.putString("type", "account_settings")
    Analytics.track(bundle, "sn_8_1_helpcenter_questype_tap")
    GarriMexSupport.show("E004")
    return Unit
  }
}
