package contact

import android.text.Editable
import android.text.TextWatcher
import com.synerix.talk.now.android.ui.contact.SearchContactActivity

/**
 * Runs the contact search on every change of the search text.
 */
class SearchTextWatcher(private val activity: SearchContactActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        activity.search(s?.toString().orEmpty())
    }
}
