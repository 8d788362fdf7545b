/*
 * Loads one page of countries for a country code, shows a loading dialog meanwhile, and hands the
 * result to the fragment's adapter and its countries field. The not-available panel is shown only
 * when nothing comes back.
 */
package app.verify.country

import android.view.View
import verify2.VerifyAgent2

class CountryListLoader(
    private val fragment: VerifyCountryListFragment,
    private val countryCode: String,
    private val page: Int
) {
    suspend fun load() {
        val activity = fragment.activity
        // With no attached activity, no dialog is shown and loadingDialog is set to null.
        fragment.loadingDialog = activity?.let { LoadingDialogHelper.show(it) }
        val countries = VerifyAgent2.getCountries(countryCode, page)
        if (!countries.isNullOrEmpty()) {
            val adapter = fragment.adapter
            adapter.submitList(countries)
            fragment.countries = countries
            fragment.binding.clNotAvailable.visibility = View.GONE
        } else {
            fragment.binding.clNotAvailable.visibility = View.VISIBLE
        }
        // Dismissal allows state loss, and the field is cleared afterwards so a finished dialog is
        // not kept.
        val load = fragment.loadingDialog
        if (load != null) {
            load.dismissAllowingStateLoss()
        }
        fragment.loadingDialog = null
    }
}
