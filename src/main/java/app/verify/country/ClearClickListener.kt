package app.verify.country

import android.view.View

/**
 * Clears the service search box; the text watcher then shows the full service list again.
 */
class ClearClickListener(private val fragment: SmsServiceListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.editText.setText("")
    }
}
