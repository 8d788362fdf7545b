package app.ui.listeners

import android.view.View
import app.calls.history.HistoryFragment

/**
 * kind 2: the history header's selected number opens its number spinner. target must be the
 * HistoryFragment.
 */
class ActivityTransitions(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> (target as HistoryFragment).binding.typeSpinner.performClick()
        }
    }
}
