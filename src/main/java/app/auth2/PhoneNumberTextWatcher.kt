/*
 * Reformats the phone field after each edit and enables the get-code button only when the
 * formatted number is valid. The two other TextWatcher callbacks do nothing.
 */
package app.auth2

import android.text.Editable
import android.text.TextWatcher

internal class PhoneNumberTextWatcher(
    private val fragment: AuthNumFragment
) : TextWatcher {
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    
    override fun afterTextChanged(s: Editable?) {
        val editing = s.toString()
        val formatted = AuthNumFragment.formatPhone(editing)
        
        // setText fires this watcher again; the rewrite is skipped when formatting
        // yields the text already shown.
        fragment.formattedNumber = formatted
        if (editing != formatted) {
            fragment.binding.edit1.setText(formatted)
            // Places the cursor after the last character of the rewritten text.
            fragment.binding.edit1.setSelection(formatted.length)
        }
        
        // Validity is checked on the formatted text, not on the raw input.
        val isValid = fragment.isValidNumber(formatted)
        fragment.binding.tvGetCode.isEnabled = isValid
    }
}
