/*
 * Handles the final bind click for a chosen number. It logs the number's country code and digits
 * to analytics. When no unused purchase receipts exist it starts the purchase flow; otherwise it
 * shows a loading dialog and confirms the number through the owning fragment.
 */
package app.number

import analytics.Analytics
import android.os.Bundle
import android.view.View
import app.history.NewNumber
import com.synerix.talk.now.android.ui.number.ChooseNumberFragment
import com.synerix.talk.now.android.ui.number.NumberUiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.iap.PurchaseAgent
import androidx.lifecycle.lifecycleScope

class BindNumberClick(val owner: ChooseNumberFragment, val number: NewNumber) : (View) -> Unit {
            override fun invoke(view: View) {
                val bundle = Bundle()
                bundle.putString("country", number.countryCode)
                bundle.putString("number", number.number)
                Analytics.logEvent(bundle, "sn_3_number_final_bind")
                if (!PurchaseAgent.hasUnusedReceipts()) {
                    owner.launchIapActivity(number)
                } else {
                    owner.viewModel.sendNumberEvent(NumberUiEvent.ShowLoadingDialog)
                    // Runs in the fragment's lifecycle scope on the IO dispatcher, so confirming
                    // happens off the main thread and is cancelled if the fragment is destroyed.
                    owner.lifecycleScope.launch(Dispatchers.IO) {
                        owner.confirmNewNumber(number)
                    }
                }
            }
        }
