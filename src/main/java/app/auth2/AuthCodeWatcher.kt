package app.auth2

import android.text.Editable
import android.text.TextWatcher

class AuthCodeWatcher(val owner: AuthNumFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Surrounding spaces are dropped before counting. A null editable becomes "null", which
        // has four characters, so the button stays disabled.
        val code = editable.toString().trim()
        // Enabled only for a six-character code and when the fragment's own check passes
        owner.binding.text2.isEnabled = code.length == 6 && owner.isPhoneNumberValid()
    }

}
