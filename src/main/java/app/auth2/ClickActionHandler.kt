/*
 * Packs several unrelated callbacks into one function object: actionType picks the branch that
 * runs and the types that target and the argument are cast to.
 */
package app.auth2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.calls.history.DialerFragment
import app.calls.history.HomeFragment
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import com.synerix.talk.now.android.ui.number.SimpleNewNumberActivity
import app.util.dpToPx

/**
 * Click and window insets callbacks, selected by [actionType].
 */
class ClickActionHandler(private val target: Any, private val actionType: Int) : (Any?) -> Unit {

    /**
     * A target or argument of the wrong type for the chosen actionType throws ClassCastException,
     * since nothing is checked before casting.
     */
    override fun invoke(view: Any?): Unit {
        when (actionType) {
            0 -> {
                (target as AuthNumFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
            1 -> {
                (target as DialerFragment).binding.filterSpinner.performClick()
            }
            2 -> {
                // The argument must be a boxed Int here, and its decimal form is written to text3.
                val value = view as Int
                (target as HomeFragment).binding.text3.text = value.toString()
            }
            3 -> {
                (target as GeneralIapActivity).updateSelectedPlan(view as View)
            }
            else -> {
                // Every actionType other than 0 to 3 lands here and expects WindowInsetsCompat as
                // the argument.
                val insets = view as WindowInsetsCompat
                val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                (target as SimpleNewNumberActivity).binding.avatarImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Keeps the avatar 8 dp below the status bar. For example, with dpToPx(8f)
                    // giving 24 and a 72 px status inset, topMargin becomes 96.
                    this.topMargin = dpToPx(8f) + bars.top
                }
            }
        }
    }
}
