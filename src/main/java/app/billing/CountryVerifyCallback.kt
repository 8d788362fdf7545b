package app.billing

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.verify.country.VerifyCountryListFragment

/**
 * Result of the verification credit offer opened after a buy failed for lack of credit: once the
 * offer reports success, the buy is tried again for the country that was picked.
 */
class CountryVerifyCallback(private val fragment: VerifyCountryListFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val country = fragment.selectedCountry ?: return
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.selectedCountry = null
            fragment.buyNumber(country)
        }
    }
}
