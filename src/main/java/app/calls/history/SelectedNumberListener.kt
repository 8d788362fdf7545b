package app.calls.history

import android.view.View
import android.widget.AdapterView
import app.contacts.TNNumber
import app.user.UserInfoAgent

/** The history header's number spinner: the chosen number becomes the selected one. */
class SelectedNumberListener(private val items: List<*>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val number = items.getOrNull(position) as? TNNumber ?: return
        UserInfoAgent.selectNumber(number = number)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
