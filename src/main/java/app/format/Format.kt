package app.format

import com.google.i18n.phonenumbers.PhoneNumberUtil

fun String?.formatPhoneNumber(): String = FormatUtils.formatPhoneNumber(this)

fun String?.extractDigits(): String = FormatUtils.extractDigits(this)

fun Long.formatShortDate(): String = FormatUtils.formatShortDate(this)

/**
 * True when [number], read as digits with the country code first, is a valid phone number.
 */
fun isValidPhoneNumber(number: String): Boolean = runCatching {
    val util = PhoneNumberUtil.getInstance()
    util.isValidNumber(util.parse("+" + FormatUtils.extractDigits(number), null))
}.getOrDefault(false)
