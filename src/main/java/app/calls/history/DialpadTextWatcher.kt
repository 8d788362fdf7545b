/*
 * Saves the text before every change into previousDigits. When pendingCountryLookup is set, it
 * also reformats the digits once, moves the cursor to the end and updates the country.
 */
package app.calls.history

import android.text.Editable
import android.text.TextWatcher
import app.format.FormatUtils

class DialpadTextWatcher(private val fragment: DialerFragment) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?,i: Int,i2: Int,i3: Int) {
        fragment.previousDigits=sequence.toString()
    }
    override fun onTextChanged(sequence: CharSequence?,i: Int,i2: Int,i3: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        if (fragment.pendingCountryLookup) {
            // The flag is cleared before setText, since setText runs this watcher again and would
            // otherwise repeat the reformat.
            fragment.pendingCountryLookup = false
            val formattedDigits = FormatUtils.formatPhoneNumber(fragment.getDialDigits())
            fragment.binding.tvDialNum.setText(formattedDigits)
            fragment.binding.tvDialNum.setSelection(formattedDigits.length)
            fragment.updateCountry()
        }
    }
}
