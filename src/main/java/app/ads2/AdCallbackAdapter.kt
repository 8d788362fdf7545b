/*
 * Bridges two callback interfaces to one owner. A paid ad event is forwarded to an
 * AppOpenAdManager with its unit id and the current response id, and an activity result tells an
 * EmptyNumberActivity to deinit its view.
 */
package app.ads2

import androidx.activity.result.ActivityResultCallback
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class AdCallbackAdapter(private val owner: Any) : OnPaidEventListener, ActivityResultCallback<Any?> {
    override fun onActivityResult(p1: Any?) {
        (owner as EmptyNumberActivity).deinitView()
    }

    override fun onPaidEvent(adValue: AdValue) {
        val m = owner as AppOpenAdManager
        val responseId = m.ad?.responseInfo?.responseId
        m.reportAdValue(adValue, m.adUnitId, responseId)
    }
}
