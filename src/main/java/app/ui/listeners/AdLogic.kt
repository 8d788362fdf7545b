/*
 * Loads splash ads and preloads credit reward ads, first checking ad consent when ads are not yet
 * initialized.
 */
package app.ui.listeners

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoadWrapper
import app.ads.ConsentHelper
import app.ads.RewardAds
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BaseActivity.triggerAdLogic() {
    if (AdLoadWrapper.adInitialized) {
        AdLoadWrapper(application, listOf("splash")).loadAds()
        RewardAds.preloadRewardAds(setOf("credit"))
    } else {
        // ConsentHelper gets only a weak reference.
        val weakActivity = WeakReference<Activity>(this)
        lifecycleScope.launch(Dispatchers.Main) {
            val consentInfo = ConsentHelper.canRequestAds(weakActivity)
            // True only when consent info exists and allows requests; once true, later calls skip
            // the check.
            AdLoadWrapper.adInitialized = consentInfo != null && consentInfo.canRequestAds()

            AdLoadWrapper(application, listOf("splash")).loadAds()
            RewardAds.preloadRewardAds(setOf("credit"))
        }
    }
}
