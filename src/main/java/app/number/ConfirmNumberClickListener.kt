/*
 * Click handler that hides the keyboard and opens a purchase dialog for one sale number, passed as
 * a serializable NewNumber under the "selected_number" argument key.
 */
package app.number

import android.os.Bundle
import android.view.View
import app.history.NewNumber
import app.ui2.hideKeyboard
import com.synerix.android.features.server.resp.SaleNumberBean
import com.synerix.talk.now.android.ui.number.NumberPurchaseDialogFragment
import com.synerix.talk.now.android.ui.number.SimpleNewNumberActivity

class ConfirmNumberClickListener(
    private val activity: SimpleNewNumberActivity,
    private val saleNumber: SaleNumberBean
) : (View) -> Unit {
    override fun invoke(v: View) {
        v.hideKeyboard()
        val dialog = NumberPurchaseDialogFragment()
        dialog.arguments = Bundle().apply {
            // The sale number's country code and provider go with it; a null number becomes an
            // empty string.
            val number = NewNumber(
                countryCode = saleNumber.countryCode,
                number = saleNumber.number ?: "",
                provider = saleNumber.provider
            )
            putSerializable("selected_number", number)
        }
        // Each click builds and shows a new dialog instance on the activity's fragment manager
        // under this tag.
        dialog.show(activity.supportFragmentManager, "NewNumberConfirmFrag")
    }
}
