/*
 * Click handler that opens the general in-app purchase flow for one number, hosted by the
 * fragment's activity.
 */
package app.calls.history

import android.view.View
import app.iap.ui.ExpiringNumberIapRouter
import app.contacts.TNNumber

class BindItemClickAction(
    private val fragment: HomeFragment,
    private val item: TNNumber
) : (View) -> Unit {
    override fun invoke(v: View) {
        ExpiringNumberIapRouter.openGeneralIap(number = item, host = fragment.requireActivity())
    }
}
