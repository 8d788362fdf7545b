package app.ui.listeners

import app.databinding.ProfileBinding2
import app.history.NewNumber
import screens.MainContentFragment

import android.os.Bundle

import com.synerix.talk.now.android.ui.DeveloperActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.synerix.talk.now.android.ui.number.NewNumberConfirmFragment

/** One-argument callback; [kind] selects which screen action runs. */
class NumberConfirmHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * The else branch casts arg to Boolean, so a null or non-Boolean arg throws.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as DeveloperActivity
                val fragment = NewNumberConfirmFragment()
                val number = NewNumber("United States", "US", "+1 123 456 7890", 0.99, "tyx", 0)
                val bundle = Bundle()
                // The fragment gets the number under the "selected_number" key, so the key must
                // match what it reads.
                bundle.putSerializable("selected_number", number)
                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, "NewNumberConfirmFragment")
            }
            1 -> (target as MainContentFragment).refreshList()
            2 -> {
                val binding = target as ProfileBinding2
                // Mirrors the second-plan toggle, so exactly one plan stays selected.
                binding.clFirstPlan.isSelected = true
                binding.clSecondPlan.isSelected = false
            }
            else -> (target as MessageActivity).messageViewModel.prepareCameraUri(arg as Boolean)
        }
        return Unit
    }
}
