package app.format

import app.contact.ContactsAgent
import app.context.AppContextProvider
import com.synerix.talk.now.android.R

/**
 * The name a call notification shows for a number: the saved contact's name, the spam warning
 * when the call is marked as spam, else the caller name the call carries; null when none is known.
 */
object CallNameFormatter {
    fun combine(number: String?, customHeaders: Map<String, String>?): String? {
        val contact = ContactsAgent.findContactByNumber(number.orEmpty())
        return when {
            contact != null -> contact.name
            customHeaders?.get("X-spam") == "spam" -> AppContextProvider.context.getString(R.string.text_spamRisk)
            else -> customHeaders?.get("X-callerName")?.takeIf { it.isNotEmpty() }
        }
    }
}
