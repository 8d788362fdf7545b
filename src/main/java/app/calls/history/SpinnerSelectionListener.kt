/*
 * Selection listener that makes the chosen spinner entry the selected number. It logs a change-use
 * event only when the choice differs from the first active number.
 */
package app.calls.history

import android.view.View
import android.widget.AdapterView
import analytics.Analytics
import app.contacts.TNNumber
import app.user.UserInfoAgent

internal class SpinnerSelectionListener(private val items: List<TNNumber>) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, which: Int, id: Long) {
        val numbers = UserInfoAgent.activeNumbers.value
        // If the active list is null, firstOrNull gives null, the comparison fails, and the event
        // is logged.
        val skipUse = numbers?.firstOrNull() == items[which]
        if (skipUse.not()) {
            Analytics.logEvent(null, "sn_7_text_change_use")
        }
        UserInfoAgent.selectNumber(number = items[which])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
