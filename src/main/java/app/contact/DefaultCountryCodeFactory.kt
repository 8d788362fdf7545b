package app.contact

import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Calling code of the app's home region, the United States.
 */
class DefaultCountryCodeFactory : () -> Int {
    override fun invoke(): Int = PhoneNumberUtil.getInstance().getCountryCodeForRegion("US")
}
