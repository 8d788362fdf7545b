package app.firebase

import androidx.core.view.isVisible
import app.calls.history.HomeFragment
import app.user.UserSettingsAgent

/**
 * Observer of the user's settings, dispatched on kind like the other listeners. 3: the number tab
 * shows its do-not-disturb banner while do-not-disturb is on.
 */
class UserSettingsListener(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val fragment = target as HomeFragment
                fragment.binding.clDoNotDisturb.isVisible = UserSettingsAgent.isNoDisturbEnabled()
            }
        }
    }
}
