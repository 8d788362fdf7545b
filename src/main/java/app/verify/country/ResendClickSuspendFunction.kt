/*
 * Activates the number and reports that activation finished. Then, if this coroutine is still
 * active, it starts a main-thread job that dims and disables the resend button, and stores that
 * job on the view holder.
 */
package app.verify.country

import app.contacts.TNNumber
import app.databinding.GridBaseBinding
import com.synerix.talk.now.android.ui.home.HomeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import verify2.VerifyAgent
import kotlinx.coroutines.Dispatchers

suspend fun CoroutineScope.resendClick(item: TNNumber, host: CountryOtpAdapter, job: CountryOtpAdapter.OtpViewHolder, binding: GridBaseBinding) {
    VerifyAgent.activateNumber(item)
    host.viewModel.send(HomeEvent.ActivationFinished)
    // Cancellation during activation skips the cooldown, but the finished event has already been
    // sent.
    if (!isActive) return
    // Keeps the resend button disabled for 5 seconds after an activation.
    job.resendJob = host.scope?.launch(Dispatchers.Main) {
        // resendEnable reads this timestamp so that it waits only for the rest of the five
        // seconds; for example, 2 s after activation it waits 3 s.
        item.activeTimestamp = System.currentTimeMillis()
        binding.text4.isEnabled = false
        binding.text4.alpha = 0.5f
        delay((5000L))
        binding.text4.isEnabled = true
        binding.text4.alpha = 1f
    }
}
