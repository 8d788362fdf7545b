package app.verify.country

import app.contacts.TNNumber
import app.databinding.GridBaseBinding
import kotlinx.coroutines.delay

// Re-enables the resend button once 5 seconds have passed since the last activation.
suspend  fun resendEnable(item: TNNumber, binding: GridBaseBinding) {
    // Past 5 seconds the delay is negative and returns at once.
    delay((5000 - (System.currentTimeMillis() - item.activeTimestamp)))
    binding.text4.isEnabled = true
    binding.text4.alpha = 1f
}
