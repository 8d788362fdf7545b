/*
 * Passes each paid event of a full-screen ad to its wrapper's reportAdValue, with the ad unit id
 * and response id.
 */
package revenue

import app.ads2.FullScreenAdWrapper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class InterstitialPaidListener(private val owner: FullScreenAdWrapper) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // The response id is null when the wrapper holds no ad or the ad has no response info.
        owner.reportAdValue(adValue, owner.adUnitId, owner.ad?.responseInfo?.responseId)
    }
}
