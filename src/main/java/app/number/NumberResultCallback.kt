/*
 * Receives the result of the buy-number activity and, only on RESULT_OK, passes the selected
 * number and the exchange response from the result intent to the owning fragment's
 * onExchangeResult. Either may be null when its extra is missing or of another type.
 */
package app.number

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.history.NewNumber
import com.synerix.android.features.server.resp.RespExchangeNumber
import com.synerix.talk.now.android.ui.number.ChooseNumberFragment

class NumberResultCallback(
    val owner: Any
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val selectedNumber = data?.getSerializableExtra("selected_number") as? NewNumber
            val buyNumberResp = data?.getSerializableExtra("buy_number_resp") as? RespExchangeNumber
            (owner as ChooseNumberFragment).onExchangeResult(selectedNumber, buyNumberResp, false)
        }
    }
}
