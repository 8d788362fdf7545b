/*
 * Kind 2 selects the first plan card and deselects the second. Every other kind passes a Boolean
 * to prepareCameraUri. Always returns Unit.
 */
package app.ui.listeners

import app.databinding.ProfileBinding2
import app.history.NewNumber

import android.os.Bundle

import com.synerix.talk.now.android.ui.message.MessageActivity

/** One-argument callback; [kind] selects which screen action runs. */
class NumberConfirmHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            2 -> {
                val binding = target as ProfileBinding2
                // This is the opposite of RewardStateHandler's non-1 branch, so the two together
                // keep exactly one card selected.
                binding.clFirstPlan.isSelected = true
                binding.clSecondPlan.isSelected = false
            }
            else -> (target as MessageActivity).messageViewModel.prepareCameraUri(arg as Boolean)
        }
        return Unit
    }
}
