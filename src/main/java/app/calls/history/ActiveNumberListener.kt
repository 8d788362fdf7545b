package app.calls.history

import androidx.lifecycle.Observer
import app.contacts.TNNumber

/**
 * The call cost depends on the selected number's country, so the dialer looks it up again when
 * the numbers change.
 */
class ActiveNumberListener(private val fragment: DialerFragment) : Observer<List<TNNumber>> {
    override fun onChanged(value: List<TNNumber>) {
        fragment.updateCountry()
    }
}
