/*
 * Waits for the first layout pass in which the search field has a nonzero width, then unregisters
 * itself so it runs once and focuses the field if it is unfocused.
 */
package contact

import android.view.ViewTreeObserver
import com.synerix.talk.now.android.ui.contact.SearchContactActivity

class SearchFocusListener(
    val activity: SearchContactActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val textInputEditText = activity.binding.etSearch
        if (textInputEditText.width > 0) {
            textInputEditText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!textInputEditText.isFocused) {
                textInputEditText.requestFocus()
            }
        }
    }
}
