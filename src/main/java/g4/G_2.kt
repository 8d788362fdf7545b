/*
 * Wraps a single value a that is used in two roles. As a result callback, it casts a to
 * VerifyCountryListFragment and, on RESULT_OK with a selected country, buys a number for that
 * country. As an invoker, it hands a, cast to a list, to N on the given object.
 */
package g4

import android.app.Activity
import app.verify.country.VerifyCountryListFragment

class G_2(
    @JvmField val a: Any?
) : a5.q_2.a_2<u0_2.b_2>, g.b_2<g.a_2> {

    override fun a(result: g.a_2) {
        // Any other result code, or a null selected country, does nothing.
        if (result.a == Activity.RESULT_OK) {
            val fragment = a as VerifyCountryListFragment
            fragment.selectedCountry?.let { country ->
                fragment.buyNumber(country)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: u0_2.b_2) {
        o.N(a as List<Nothing>)
    }
}
