/*
 * Serves two roles for one owner. As an activity result callback, it passes the outcome of a
 * RESULT_OK result to a NumberPurchaseDialogFragment. As a paid event listener, it reports ad
 * value for an AdmobRewardAd.
 */
package app.ads2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.history.NewNumber
import com.synerix.android.features.server.resp.RespExchangeNumber
import com.synerix.talk.now.android.ui.number.NumberPurchaseDialogFragment
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class ExchangeResultCallback(private val owner: Any) : OnPaidEventListener, ActivityResultCallback<Any?> {
    override fun onActivityResult(p1: Any?) {
        val result = p1 as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Both extras use safe casts, so a missing or differently typed extra becomes null and
            // is still passed on. Any other result code is ignored.
            val selectedNumber = data?.getSerializableExtra("selected_number") as? NewNumber
            val buyResponse =
                data?.getSerializableExtra("buy_number_resp") as? RespExchangeNumber
            (owner as NumberPurchaseDialogFragment).handleNumberResult(selectedNumber, buyResponse, false)
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        val m = owner as AdmobRewardAd
        val responseId = m.currentAd?.responseInfo?.responseId
        m.reportAdValue(adValue, m.unitId, responseId)
    }
}
