/*
 * Handles a tap on a country row by logging the country code to analytics, then sending the chosen
 * region to the owning fragment's view model as a region-choice event.
 */
package app.number

import analytics.Analytics
import android.os.Bundle
import android.view.View
import app.history.CountryRegion
import com.synerix.talk.now.android.ui.number.CountryFragment
import com.synerix.talk.now.android.ui.number.NumberUiEvent

class CountrySelectClick(val owner: CountryFragment, val country: CountryRegion) : (View) -> Unit {
            override fun invoke(view: View) {
                val bundle = Bundle()
                bundle.putString("country", country.countryCode)
                Analytics.logEvent(bundle, "sn_3_number_country_select")
                owner.viewModel.sendNumberEvent(NumberUiEvent.ChooseNumRegionCode(country))
            }
        }
