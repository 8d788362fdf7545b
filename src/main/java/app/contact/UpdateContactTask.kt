package app.contact

import app.bean.ContactEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Writes an edited app contact back to the database.
 */
class UpdateContactTask(private val contact: ContactEntity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContactsAgent.updateAppContact(contact)
    }
}
