/*
 * Hides the search field's keyboard when the user starts dragging the list; idle and settling
 * states leave the keyboard alone.
 */
package contact

import androidx.recyclerview.widget.RecyclerView
import com.synerix.talk.now.android.ui.contact.SearchContactActivity
import app.ui2.hideEditTextKeyboard
class SearchScrollListener(
    val activity: SearchContactActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.binding.etSearch.hideEditTextKeyboard()
        }
    }
}
