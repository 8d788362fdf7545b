package app.util

import android.text.SpannableString
import android.text.Spanned

/** Sets what over the first occurrence of subString; text without it is left as it is. */
fun SpannableString.setSpan(what: Any, subString: String) {
    val start = indexOf(subString)
    if (start >= 0) setSpan(what, start, start + subString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
