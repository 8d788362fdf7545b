/*
 * Scroll listener that calls hideKeyboard on the activity's root view when the user starts
 * dragging the list; settling and idle states are ignored.
 */
package app.number

import androidx.recyclerview.widget.RecyclerView
import app.ui2.hideKeyboard
import com.synerix.talk.now.android.ui.number.SimpleNewNumberActivity

class KeyboardHideScrollListener(
    private val activity: SimpleNewNumberActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                activity.binding.root.hideKeyboard()
            }
        }
    }
}
