package app.format

import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * The one libphonenumber instance the contact import parses and checks numbers with.
 */
object PhoneUtilHolder {
    val phoneUtil: PhoneNumberUtil
        get() = PhoneNumberUtil.getInstance()
}
