package number

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.history.NewNumber
import com.synerix.android.features.server.resp.RespExchangeNumber
import com.synerix.talk.now.android.ui.number.NumberPurchaseDialogFragment

/**
 * Registers, on first use, the launcher of the purchase screen opened from the number detail
 * sheet; a successful purchase hands the exchanged number back to the sheet, which then shows the
 * obtained-number dialog (no further purchase is offered).
 */
class NewNumberPurchaseLauncherFactory(private val fragment: NumberPurchaseDialogFragment) :
    () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> =
        fragment.requireActivity().activityResultRegistry.register(
            "buy_new_number", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                fragment.handleNumberResult(
                    data?.getSerializableExtra("selected_number") as? NewNumber,
                    data?.getSerializableExtra("buy_number_resp") as? RespExchangeNumber,
                    false
                )
            }
        }
}
