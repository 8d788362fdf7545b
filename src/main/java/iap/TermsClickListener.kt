package iap

import android.view.View

/**
 * Click handler shared by the offer screens: opens the terms of use.
 */
class TermsClickListener(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> (target as BaseIapActivity).openTermsOfUse()
        }
    }
}
