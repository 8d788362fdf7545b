/*
 * Click handler for a country OTP card that sends an activation-started event, then runs
 * resendClick on an IO coroutine in the adapter's scope.
 */
package app.verify.country

import android.view.View
import app.contacts.TNNumber
import app.databinding.GridBaseBinding
import com.synerix.talk.now.android.ui.home.HomeEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CardActionListener(private val holder: CountryOtpAdapter, private val item: TNNumber, private val callback: CountryOtpAdapter.OtpViewHolder, private val binding: GridBaseBinding) : Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.viewModel.send(HomeEvent.ActivationStarted)
        // If the adapter's scope is null, the started event is still sent but no activation runs.
        holder.scope?.launch(Dispatchers.IO) {
            resendClick(item, holder, callback, binding)
        }
    }
}
