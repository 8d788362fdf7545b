/*
 * Click handler for one country row: invoking it passes that row's country to the fragment's
 * buyNumber.
 */
package app.verify.country

import android.view.View
import com.synerix.android.features.server.resp.VerifyCountry

class CountryClickListener(
    private val fragment: VerifyCountryListFragment,
    private val country: VerifyCountry
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.buyNumber(country)
    }
}
