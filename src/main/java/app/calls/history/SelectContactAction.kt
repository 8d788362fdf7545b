/*
 * Click handler for a contact search result: it puts a number into the country picker, hides the
 * keyboard of toEditText and logs a select event with no bundle.
 */
package app.calls.history

import android.view.View
import app.contacts.SearchContactWrapper
import app.contacts.TNContact
import app.ui2.hideEditTextKeyboard
import analytics.Analytics

class SelectContactAction(
    private val spanHolder: SearchContactWrapper,
    private val contactHolder: TNContact,
    private val fragment: MessageFragment,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Uses the span's text when contactNumSpan is non-null, otherwise the first numberList
        // entry; first() throws NoSuchElementException on an empty list.
        val inputNumber = spanHolder.contactNumSpan?.toString()
            ?: contactHolder.numberList.first().number
        fragment.binding.countryPicker.setFullNumber(inputNumber)
        val editText = fragment.binding.toEditText
        editText.hideEditTextKeyboard()
        with(Analytics) {
            val bundle = null
            logEvent(bundle, "sn_7_text_contact_select")
        }
    }
}
