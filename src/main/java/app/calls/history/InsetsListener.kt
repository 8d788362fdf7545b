package app.calls.history

import android.view.View
import app.ui.insets.InsetsPayload
import app.ui.insets.OnInsetsApplied

class InsetsListener(private val fragment: DialerFragment) : OnInsetsApplied {
    override fun onApplyInsets(view: View, payload: InsetsPayload): InsetsPayload {
        // Every insets pass marks a country lookup, and the payload is returned unchanged.
        fragment.pendingCountryLookup = true
        return payload
    }
}
