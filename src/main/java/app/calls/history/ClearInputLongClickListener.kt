/*
 * Long-pressing clears the whole dial input.
 */
package app.calls.history

import android.view.View

class ClearInputLongClickListener(private val fragment: DialerFragment) :
    View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        fragment.binding.tvDialNum.text?.clear()
        // Returning true consumes the long press.
        return true
    }
}
