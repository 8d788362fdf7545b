package app.calls.history

import android.view.View
import app.history.TNDial

/**
 * A long press on a key types its second character, such as "+" on "0".
 */
class BannerCallback(private val key: TNDial, private val fragment: DialerFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        DialerFragment.insertText(fragment, key.callSubText)
        return true
    }
}
