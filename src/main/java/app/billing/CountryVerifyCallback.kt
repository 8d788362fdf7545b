package app.billing

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.verify.country.VerifyCountryListFragment

/**
 * Runs when the credit store opened from the verification country list returns: on RESULT_OK it
 * buys a number in the selected country.
 */
class CountryVerifyCallback(
    @JvmField val a: Any?
) : ActivityResultCallback<ActivityResult> {

    /**
     * Any other result code, or a null selectedCountry, does nothing; here a must be a
     * VerifyCountryListFragment.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val fragment = a as VerifyCountryListFragment
            fragment.selectedCountry?.let { country ->
                fragment.buyNumber(country)
            }
        }
    }
}
