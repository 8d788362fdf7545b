package clicks

import android.view.View
import com.synerix.talk.now.android.ui.number.NumberAreaFragment

/**
 * `kind` selects the screen; 7 is the area-code step of the new-number flow, whose Next closes the
 * whole flow, as on the country step.
 */
class NextClickHandler(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            7 -> (target as NumberAreaFragment).requireActivity().finish()
        }
    }
}
