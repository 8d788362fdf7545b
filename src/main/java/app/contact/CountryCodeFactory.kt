package app.contact

import app.context.AppContextProvider
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Calling code of the device's region (SIM, network, then locale), e.g. 1 for "US"; 0 when the
 * region is unknown.
 */
class CountryCodeFactory : () -> Int {
    override fun invoke(): Int = runCatching {
        PhoneNumberUtil.getInstance().getCountryCodeForRegion(AppContextProvider.countryCode())
    }.getOrDefault(0)
}
