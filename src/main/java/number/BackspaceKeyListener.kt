package number

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Backspace in an empty code box steps back to the previous box and deletes its digit.
 */
class BackspaceKeyListener(private val field: EditText, private val prevField: EditText) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
            field.text.isNullOrEmpty() && prevField !== field
        ) {
            prevField.requestFocus()
            prevField.text?.clear()
            return true
        }
        return false
    }
}
