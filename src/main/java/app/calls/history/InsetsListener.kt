/*
 * Content listener that flags a pending country lookup on the dialer fragment, then returns the
 * payload unconsumed.
 */
package app.calls.history

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener

class InsetsListener(private val fragment: DialerFragment) : OnReceiveContentListener {
    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        fragment.pendingCountryLookup = true
        return payload
    }
}
